/*
 * The two targets the paste view's touch handling can hand control to.
 */
package app.paste;

/** 觸碰模式，已決定當前該操作圖片或者PasteView */
public enum TouchControl {
  IMAGE_CONTROL, PASTE_CONTROL;
}

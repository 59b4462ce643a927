/*
 * Lays a crop overlay of eight drag handles and colored side bars over an image area and turns
 * handle drags into a new crop area. The constructor reads the current area rectangle from the
 * viewer settings, and initViews must follow: it inflates the overlay and measures it in two
 * layout passes. Each handle's touch listener goes through beginDrag, then resizeSelection on
 * every move, then commitResize on release. These share imageRect, selectionRect, dragEdge and the
 * touch-down point. On commit, the viewer's area size and transform change and the overlay is
 * resized around the new area.
 */
package crop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview.Q71CropAreaView;

import transform.ImageTransform;
import utils.RectUtils;
import viewer.ImageViewer;

/**
 * 裁剪交互管理器。
 * <p>
 * 负责加载叠加布局、响应 8 个手柄的拖拽、控制辅助开关（网格、锁定、显示/隐藏），
 * 并在拖拽结束后更新图片区域。
 * </p>
 */
public class CropOverlay {

    /**
     * Records which handle started the current drag. In resizeSelection, zhijiaoview1 moves the
     * left and top edges, zhijiaoview2 moves right and top, zhijiaoview3 moves left and bottom,
     * zhijiaoview4 moves right and bottom, and each zhixian constant moves its one named edge.
     */
    enum DragEdge {
        zhijiaoview1,
        zhijiaoview2,
        zhijiaoview3,
        zhijiaoview4,
        zhixianviewleft,
        zhixianviewtop,
        zhixianviewright,
        zhixianviewbottom
    }

    private Context context;
    private ImageViewer imageViewer;

    private Q71CropAreaView cropAreaView;

    private ConstraintLayout cropLayout;
    private View cornerHandle1;
    private View cornerHandle2;
    private View cornerHandle3;
    private View cornerHandle4;
    private View leftHandle;
    private View topHandle;
    private View rightHandle;
    private View bottomHandle;
    private LinearLayout sideBar1;
    private LinearLayout sideBar2;
    private LinearLayout sideBar3;
    private LinearLayout sideBar4;
    private LinearLayout sideBar5;
    private LinearLayout sideBar6;
    private LinearLayout sideBar7;
    private LinearLayout sideBar8;
    private LinearLayout container;

    /**
     * Set on ACTION_DOWN by the touched handle's listener, and read by resizeSelection and
     * commitResize during the same gesture.
     */
    private DragEdge dragEdge;
    /**
     * Read from the crop area view in the first layout pass. It insets the viewport bounds in
     * resizeSelection and is added to minWidth and minHeight.
     */
    private float borderWidth;
    /**
     * Half the corner handle's measured size plus 6 px, used as the smallest allowed selection
     * width and height. These stay 0 until the second layout pass, so until then no drag is
     * blocked for being too small.
     */
    private float handleHalfWidth;
    private float handleHalfHeight;

    /**
     * Raw screen coordinates of the finger at touch down. Every move is measured against them, so
     * the selection follows the finger's total travel and not the step since the last event.
     */
    private float touchDownX    = 0.0f;
    private float touchDownY    = 0.0f;
    /**
     * Width divided by height of the selection, where 0 means free resizing. When it is non-zero,
     * resizeSelection forces corner drags to it and the edge handles are hidden.
     */
    private float aspectRatio   = 0.0f;

    /**
     * The crop area in viewport coordinates. beginDrag re-reads it from the settings, and
     * commitResize replaces it with the accepted selection.
     */
    private Rect imageRect     = new Rect();
    /**
     * Working rectangle during a drag. It always holds the last accepted shape, which
     * resizeSelection falls back to when a move is invalid.
     */
    private Rect selectionRect = new Rect();

    //布局额外的宽高
    private int minWidth  = 0;
    /**
     * Extra overlay size around the image area so the handles and bars fit outside it, computed in
     * the first layout pass. For example, with sideBar7 20 px wide and 4 px high and a 3 px
     * border, minWidth = 20*2 + 4 + 3 = 47.
     */
    private int minHeight = 0;

    /**
     * Grid lines per axis, cycled through 0 to 5 by cycleGridMode.
     */
    int  gridMode;
    /**
     * 1 selects the red scheme and any other value the blue one.
     */
    int  colorMode;

    /**
     * Option flags. They are pushed into the views and settings once layout is done, and again
     * whenever a toggle method flips one.
     */
    boolean handlesVisible;
    boolean gridVisible;
    boolean centerLocked;
    boolean aspectLocked;

    /**
     * Only stores state and fills imageRect; no view is touched here, so initViews must be called
     * before any other method that uses the overlay views.
     */
    public CropOverlay(Context context, ImageViewer imageViewer, Q71CropAreaView cropAreaView, LinearLayout container, int colorMode, int gridMode,
                       boolean handlesVisible, boolean gridVisible, boolean centerLocked, boolean aspectLocked) {
        this.context = context;
        this.imageViewer = imageViewer;
        this.cropAreaView = cropAreaView;
        this.container = container;
        RectUtils.getAreaRect(imageViewer.getController().getSettings(), imageRect);
        this.colorMode = colorMode;
        this.gridMode = gridMode;
        this.handlesVisible = handlesVisible;
        this.gridVisible = gridVisible;
        this.centerLocked = centerLocked;
        this.aspectLocked = aspectLocked;
    }

    /**
     * 初始化布局和手势。
     */
    public void initViews() {
        //添加到图片上
        cropLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.crop_layout_shili, container).findViewById(R.id.crop_layout_shili);

        // Corner handles; cornerHandle4's size also sets the minimum selection size.
        cornerHandle1 = cropLayout.findViewById(R.id.zhijiao_image1);
        cornerHandle2 = cropLayout.findViewById(R.id.zhijiao_image2);
        cornerHandle3 = cropLayout.findViewById(R.id.zhijiao_image3);
        cornerHandle4 = cropLayout.findViewById(R.id.zhijiao_image4);
        leftHandle    = cropLayout.findViewById(R.id.zhixian_image1);
        topHandle     = cropLayout.findViewById(R.id.zhixian_image2);
        rightHandle   = cropLayout.findViewById(R.id.zhixian_image3);
        bottomHandle  = cropLayout.findViewById(R.id.zhixian_image4);

        // Colored bars of the overlay; sideBar7 and sideBar8 also give the padding sizes.
        sideBar1 = cropLayout.findViewById(R.id.sidebar1);
        sideBar2 = cropLayout.findViewById(R.id.sidebar2);
        sideBar3 = cropLayout.findViewById(R.id.sidebar3);
        sideBar4 = cropLayout.findViewById(R.id.sidebar4);
        sideBar5 = cropLayout.findViewById(R.id.sidebar5);
        sideBar6 = cropLayout.findViewById(R.id.sidebar6);
        sideBar7 = cropLayout.findViewById(R.id.sidebar7);
        sideBar8 = cropLayout.findViewById(R.id.sidebar8);

        // Sizes the overlay to the bare area and hides it, so it stays invisible until the nested
        // layout listener shows it.
        updateLayoutSize();

        //等待布局加载完才进行下一步的操作
        cropLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once keeps this setup from running again on later
                // layouts.
                cropLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Bar and border sizes only exist after measurement, which is why minWidth and
                // minHeight are computed here and not in initViews.
                borderWidth = cropAreaView.getBorderWidth();
                minWidth = (sideBar7.getWidth() * 2) + sideBar7.getHeight() + (int)borderWidth;
                minHeight = (sideBar8.getHeight() * 2) + sideBar8.getWidth()  + (int)borderWidth;

                updateBorderColor();
                updateGridCount();
                updateHandleVisibility();

                applyGridVisible();
                applyCenterLock();
                applyAspectLock();

                // Growing the overlay by the padding causes another layout, which the container
                // listener below waits for.
                updateLayoutPadding();

                // Runs after the padded layout, so the handles have their final size when it is
                // measured.
                container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        container.setVisibility(View.VISIBLE);
                        cropLayout.setVisibility(View.VISIBLE);

                        // For example, a 48 by 48 px handle gives 48/2 + 6 = 30 px as both
                        // minimums.
                        handleHalfWidth  = cornerHandle4.getWidth()  / 2.0f + 6.0f;
                        handleHalfHeight = cornerHandle4.getHeight() / 2.0f + 6.0f;
                    }
                });
            }
        });

        // 设置角落手柄的触摸监听器
        cornerHandle1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhijiaoview1;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
        // 设置另一个角落手柄的触摸监听器
        cornerHandle2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhijiaoview2;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
        // 设置另一个角落手柄的触摸监听器
        cornerHandle3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhijiaoview3;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
        // 设置另一个角落手柄的触摸监听器
        cornerHandle4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhijiaoview4;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });

        // 设置边线手柄的触摸监听器
        leftHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhixianviewleft;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
        // 设置边线手柄的触摸监听器
        topHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhixianviewtop;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
        // 设置边线手柄的触摸监听器
        rightHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhixianviewright;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
        // 设置边线手柄的触摸监听器
        bottomHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    dragEdge = DragEdge.zhixianviewbottom;
                    beginDrag();
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    resizeSelection(event.getRawX(), event.getRawY(), selectionRect);
                    cropAreaView.setCropRect(new RectF(selectionRect) , 0.0f);
                } else if (action == MotionEvent.ACTION_UP) {
                    commitResize();
                }
                return true;
            }
        });
    }

    /**
     * Needs cropLayout, so it only works once initViews has inflated it. Removing all children
     * before re-adding leaves cropLayout as the container's only child. The size set here excludes
     * the padding, which updateLayoutPadding adds later.
     */
    public void updateLayoutSize() {
        container.setVisibility(View.INVISIBLE);
        cropLayout.setVisibility(View.INVISIBLE);
        //调整布局的大小
        ViewGroup.LayoutParams layoutParams = cropLayout.getLayoutParams();
        layoutParams.width  = imageViewer.getController().getSettings().getAreaWidth();
        layoutParams.height = imageViewer.getController().getSettings().getAreaHeight();
        cropLayout.setLayoutParams(layoutParams);
        //清除这个布局
        container.removeAllViews();
        //再添加这个裁剪布局
        container.addView(cropLayout);
    }

    public boolean isGridVisible() {
        return gridVisible;
    }

    public boolean isAspectLocked() {
        return aspectLocked;
    }

    public boolean isCenterLocked() {
        return centerLocked;
    }

    public boolean isHandlesVisible() {
        return handlesVisible;
    }

    //设置是否显示裁剪布局
    public void setCropVisible(boolean visible, boolean ifGone) {
        if(visible) {
            if(ifGone) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.setVisibility(View.VISIBLE);
                    }
                }, 300);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    //设置裁剪区域的宽高比
    public void setAspect(float aspect) {
        // Edge handles are only switched when handles are shown. If they are hidden, they stay
        // hidden until updateHandleVisibility runs.
        if(handlesVisible) {
            leftHandle.setVisibility(aspect == 0.0f ? View.VISIBLE : View.GONE);
            topHandle.setVisibility(aspect == 0.0f ? View.VISIBLE : View.GONE);
            rightHandle.setVisibility(aspect == 0.0f ? View.VISIBLE : View.GONE);
            bottomHandle.setVisibility(aspect == 0.0f ? View.VISIBLE : View.GONE);
        }

        // The field keeps the ratio for later drags even though beginDrag resets the crop view's
        // own aspect to 0.
        aspectRatio = aspect;
        cropAreaView.setAspect(aspect);
        cropAreaView.update(true);
    }

    public void toggleGrid() {
        gridVisible = !gridVisible;
        applyGridVisible();
    }

    public void toggleAspectLock() {
        aspectLocked = !aspectLocked;
        applyAspectLock();
    }

    public void toggleCenterLock() {
        centerLocked = !centerLocked;
        applyCenterLock();
    }

    /**
     * 切换裁剪手柄的显示状态。
     */
    public void toggleHandles() {
        handlesVisible = !handlesVisible;
        updateHandleVisibility();
    }

    /**
     * 切换裁剪框与手柄的颜色方案
     */
    public void cycleColorMode() {
        // Goes 0 to 1 and back to 0. Any value above 1 also resets to 0.
        colorMode++;
        if (colorMode > 1) {
            colorMode = 0;
        }
        updateBorderColor();
    }

    /**
     * 循环切换网格线数量：0～5
     */
    public void cycleGridMode() {
        // For example, 3 becomes 4 and 5 wraps to 0.
        gridMode = (gridMode + 1) % 6;
        updateGridCount();
    }

    /**
     * 裁剪布局的大小为图片区域的尺寸加上额外的宽高。
     */
    public void updateLayoutPadding() {
        // Area size plus the padding measured in the first layout pass. This must run after every
        // area size change so the handles stay outside the new area.
        ViewGroup.LayoutParams layoutParams = cropLayout.getLayoutParams();
        layoutParams.width  = imageViewer.getController().getSettings().getAreaWidth() + minWidth;
        layoutParams.height = imageViewer.getController().getSettings().getAreaHeight() + minHeight;
        cropLayout.setLayoutParams(layoutParams);
    }

    /**
     * Computes the selection for a move from the finger's total travel since touch down and writes
     * it into the passed rectangle, which callers pass as the field itself. The valid bounds are
     * the viewport inset by the border width on every side. For example, with imageRect
     * (100,100,500,400) and zhijiaoview4 dragged by dx 50 and dy -20, the candidate is
     * (100,100,550,380).
     */
    private void resizeSelection(float x, float y, Rect selectionRect) {
        // Equal to x - touchDownX, so moving right or down gives positive deltas.
        float dx = -(touchDownX - x);
        float dy = -(touchDownY - y);

        Rect selectionRectNew = null;

        // For example, a 1080 px wide viewport with a 3 px border gives left 3 and right 1077.
        int left      = (int) borderWidth;
        int top       = (int) borderWidth;
        int right     = (int) (imageViewer.getController().getSettings().getViewportWidth() - borderWidth);
        int bottom    = (int) (imageViewer.getController().getSettings().getViewportHeight() - borderWidth);

        switch (dragEdge) {
            case zhijiaoview1:
                selectionRectNew = new Rect((int) (imageRect.left + dx), (int) (imageRect.top + dy), imageRect.right, imageRect.bottom);
                break;
            case zhijiaoview2:
                selectionRectNew = new Rect(imageRect.left, (int) (imageRect.top + dy), (int) (imageRect.right + dx), imageRect.bottom);
                break;
            case zhijiaoview3:
                selectionRectNew = new Rect((int) (imageRect.left + dx), imageRect.top, imageRect.right, (int) (imageRect.bottom + dy));
                break;
            case zhijiaoview4:
                selectionRectNew = new Rect(imageRect.left, imageRect.top, (int) (imageRect.right + dx), (int) (imageRect.bottom + dy));
                break;
            case zhixianviewleft:
                selectionRectNew = new Rect((int) (imageRect.left + dx), imageRect.top, imageRect.right, imageRect.bottom);
                break;
            case zhixianviewtop:
                selectionRectNew = new Rect(imageRect.left, (int) (imageRect.top + dy), imageRect.right, imageRect.bottom);
                break;
            case zhixianviewright:
                selectionRectNew = new Rect(imageRect.left, imageRect.top, (int) (imageRect.right + dx), imageRect.bottom);
                break;
            case zhixianviewbottom:
                selectionRectNew = new Rect(imageRect.left, imageRect.top, imageRect.right, (int) (imageRect.bottom + dy));
                break;
        }

        // 宽高比设定
        if (aspectRatio != 0.0f) {
            Rect tempRect = new Rect();
            tempRect.set(selectionRectNew);

            float width  = aspectRatio * selectionRectNew.height();
            float height = selectionRectNew.height();

            switch (dragEdge) {
                case zhijiaoview1:
                    selectionRectNew = new Rect((int) (selectionRectNew.right - width), (int) (selectionRectNew.bottom - height), selectionRectNew.right, selectionRectNew.bottom);
                    break;
                case zhijiaoview2:
                    selectionRectNew = new Rect(selectionRectNew.left, (int) (selectionRectNew.bottom - height), (int) (selectionRectNew.left + width), selectionRectNew.bottom);
                    break;
                case zhijiaoview3:
                    selectionRectNew = new Rect((int) (selectionRectNew.right - width), selectionRectNew.top, selectionRectNew.right, (int) (selectionRectNew.top + height));
                    break;
                case zhijiaoview4:
                    selectionRectNew = new Rect(selectionRectNew.left, selectionRectNew.top, (int) (selectionRectNew.left + width), (int) (selectionRectNew.top + height));
                    break;
                // Edge drags get no ratio correction here, since their handles are hidden whenever
                // a ratio is set.
                case zhixianviewleft:
                    break;
                case zhixianviewtop:
                    break;
                case zhixianviewright:
                    break;
                case zhixianviewbottom:
                    break;
            }

            // 检查新的选择矩形是否有效，无效时保持上一次的选择矩形
            if (selectionRectNew.left < left || selectionRectNew.top < top || selectionRectNew.right > right || selectionRectNew.bottom > bottom
                    || selectionRectNew.width() < handleHalfWidth || selectionRectNew.height() < handleHalfHeight) {
                selectionRectNew.set(selectionRect);
            }
        } else {
            //无宽高比
            selectionRectNew.left   = Math.max(selectionRectNew.left, left);
            selectionRectNew.top    = Math.max(selectionRectNew.top, top);
            selectionRectNew.right  = Math.min(selectionRectNew.right, right);
            selectionRectNew.bottom = Math.min(selectionRectNew.bottom, bottom);

            // Only the offending axis is reverted. A too-narrow move still lets the height change,
            // and a too-short move still lets the width change.
            if (selectionRectNew.width() < handleHalfWidth) {
                selectionRectNew.left  = selectionRect.left;
                selectionRectNew.right = selectionRect.right;
            }
            if (selectionRectNew.height() < handleHalfHeight) {
                selectionRectNew.top    = selectionRect.top;
                selectionRectNew.bottom = selectionRect.bottom;
            }
        }
        selectionRect.set(selectionRectNew);
    }

    //重置裁剪框
    private void commitResize() {
        // Measures how far the dragged edge or edges moved from the area read at touch down. Only
        // the axes that handle controls are counted.
        float offsetX = 0;
        float offsetY = 0;
        switch (dragEdge) {
            case zhijiaoview1:
                offsetX = selectionRect.left - imageRect.left;
                offsetY = selectionRect.top - imageRect.top;
                break;
            case zhijiaoview2:
                offsetX = selectionRect.right - imageRect.right;
                offsetY = selectionRect.top - imageRect.top;
                break;
            case zhijiaoview3:
                offsetX = selectionRect.left - imageRect.left;
                offsetY = selectionRect.bottom - imageRect.bottom;
                break;
            case zhijiaoview4:
                offsetX = selectionRect.right - imageRect.right;
                offsetY = selectionRect.bottom - imageRect.bottom;
                break;
            case zhixianviewleft:
                offsetX = selectionRect.left - imageRect.left;
                break;
            case zhixianviewtop:
                offsetY = selectionRect.top - imageRect.top;
                break;
            case zhixianviewright:
                offsetX = selectionRect.right - imageRect.right;
                break;
            case zhixianviewbottom:
                offsetY = selectionRect.bottom - imageRect.bottom;
                break;
        }

        // If nothing moved, the overlay is shown again at once, with no change to the area or the
        // image.
        if (offsetX == 0 && offsetY == 0) {
            // 无偏移，直接显示裁剪布局
            setCropVisible(true, false);
        } else {
            // 更新图片边界
            imageRect.set(selectionRect.left, selectionRect.top, selectionRect.right, selectionRect.bottom);
            //重置图片宽高
            imageViewer.getController().getSettings().setAreaSize(imageRect.width(), imageRect.height());
            cropAreaView.update(true);

            // 裁剪的时候的偏移
            offsetX = offsetX / 2 * -1;
            offsetY = offsetY / 2 * -1;

            // The change is made on a copy of the transform and then set back on the controller.
            ImageTransform transform = imageViewer.getController().getTransform().copy();
            transform.translate(offsetX, offsetY);
            imageViewer.getController().setTransform(transform);

            //改变框的宽高
            updateLayoutPadding();
            setCropVisible(true, true);
        }
    }

    private void applyGridVisible() {
        imageViewer.getController().getSettings().setGridVisible(gridVisible);
    }

    /**
     * Both this and the grid and center lock methods write the flag into the viewer settings.
     */
    private void applyAspectLock() {
        imageViewer.getController().getSettings().setAspectLocked(aspectLocked);
    }

    private void applyCenterLock() {
        // The center lock drives two settings, centerLocked and keepCentered, with the same value.
        imageViewer.getController().getSettings().setCenterLocked(centerLocked);
        imageViewer.getController().getSettings().setKeepCentered(centerLocked);
    }

    private void updateHandleVisibility() {
        if (handlesVisible) {
            cornerHandle1.setVisibility(View.VISIBLE);
            cornerHandle2.setVisibility(View.VISIBLE);
            cornerHandle3.setVisibility(View.VISIBLE);
            cornerHandle4.setVisibility(View.VISIBLE);
            // While a ratio is set, the edge handles are left as setAspect made them, so only free
            // resizing shows them.
            if(aspectRatio == 0.0f) {
                leftHandle.setVisibility(View.VISIBLE);
                topHandle.setVisibility(View.VISIBLE);
                rightHandle.setVisibility(View.VISIBLE);
                bottomHandle.setVisibility(View.VISIBLE);
            }

        } else {
            cornerHandle1.setVisibility(View.GONE);
            cornerHandle2.setVisibility(View.GONE);
            cornerHandle3.setVisibility(View.GONE);
            cornerHandle4.setVisibility(View.GONE);
            leftHandle.setVisibility(View.GONE);
            topHandle.setVisibility(View.GONE);
            rightHandle.setVisibility(View.GONE);
            bottomHandle.setVisibility(View.GONE);
        }
    }

    private void updateBorderColor() {
        int bluColor;
        // One color goes to all eight bars and the crop border. Only colorMode 1 picks red, and
        // every other value picks blue.
        if (colorMode != 1) {
            bluColor = context.getResources().getColor(R.color.blue_crop_layout_shili);
            sideBar6.setBackground(new ColorDrawable(bluColor));
            sideBar7.setBackground(new ColorDrawable(bluColor));
            sideBar8.setBackground(new ColorDrawable(bluColor));
        } else {
            bluColor = context.getResources().getColor(R.color.red_crop_layout_shili);
            sideBar6.setBackground(new ColorDrawable(bluColor));
            sideBar7.setBackground(new ColorDrawable(bluColor));
            sideBar8.setBackground(new ColorDrawable(bluColor));
        }

        sideBar1.setBackground(new ColorDrawable(bluColor));
        sideBar2.setBackground(new ColorDrawable(bluColor));
        sideBar3.setBackground(new ColorDrawable(bluColor));
        sideBar4.setBackground(new ColorDrawable(bluColor));
        sideBar5.setBackground(new ColorDrawable(bluColor));

        cropAreaView.setBorderColor(bluColor);
    }

    private void updateGridCount() {
        // The same count is used for rows and columns, so mode 3 draws a 3 by 3 grid.
        cropAreaView.setGridCount(gridMode, gridMode);
    }

    private void beginDrag() {
        //隐藏裁剪布局
        setCropVisible(false,  false);

        touchDownX  = 0.0f;
        touchDownY  = 0.0f;
        // The crop view's aspect is set to 0 so it draws the rectangle it is given. The ratio is
        // enforced in resizeSelection instead.
        cropAreaView.setAspect(0.0f);
        // The area is re-read so imageRect matches the viewer even if it changed since the last
        // drag. selectionRect starts equal to it, which makes the first invalid move fall back to
        // the unchanged area.
        RectUtils.getAreaRect(imageViewer.getController().getSettings(), imageRect);
        selectionRect.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
    }
}

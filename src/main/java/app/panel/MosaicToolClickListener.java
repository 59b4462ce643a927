/*
 * Handles the tool buttons held by a MosaicViewHolder. One button cycles the stroke width, six
 * select a MosaicBitmapMode on the mosaic view, and two zoom the view by the same factors as the
 * crop editor. After each stroke or mode change, the holder refreshes the matching indicators so
 * the panel matches the view.
 */
package app.panel;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview.Q71MosaicView;

import mosaic.MosaicBitmapMode;

public final class MosaicToolClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MosaicViewHolder toolPanel;

    public MosaicToolClickListener(MosaicViewHolder toolPanel, int action) {
        this.action = action;
        this.toolPanel = toolPanel;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                MosaicViewHolder strokeTool = this.toolPanel;
                Q71MosaicView strokeView = strokeTool.adapter.panel.mosaicView;
                // The width cycles 5, 10, 15, 20, 5: from 20, adding 5 gives 25, which reaches the
                // limit and resets to 5. A width that is not a multiple of 5, such as 7, goes 12,
                // 17, 22 and then 5.
                strokeView.strokeWidth += 5.0f;
                if (strokeView.strokeWidth >= 25.0f) {
                    strokeView.strokeWidth = 5.0f;
                }
                strokeTool.updateStrokeIndicators();
                return;
            case 1:
                MosaicViewHolder weixiaoTool = this.toolPanel;
                // Codes 1–6 select WEIXIAO, XIAO, ZHONG, DA, MOSHA and ERASER in that order. Only
                // the mode indicators are refreshed, not the stroke indicators.
                weixiaoTool.adapter.panel.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.WEIXIAO);
                weixiaoTool.updateModeIndicators();
                return;
            case 2:
                MosaicViewHolder xiaoTool = this.toolPanel;
                xiaoTool.adapter.panel.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.XIAO);
                xiaoTool.updateModeIndicators();
                return;
            case 3:
                MosaicViewHolder zhongTool = this.toolPanel;
                zhongTool.adapter.panel.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.ZHONG);
                zhongTool.updateModeIndicators();
                return;
            case 4:
                MosaicViewHolder daTool = this.toolPanel;
                daTool.adapter.panel.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.DA);
                daTool.updateModeIndicators();
                return;
            case 5:
                MosaicViewHolder moshaTool = this.toolPanel;
                moshaTool.adapter.panel.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.MOSHA);
                moshaTool.updateModeIndicators();
                return;
            case 6:
                MosaicViewHolder eraserTool = this.toolPanel;
                eraserTool.adapter.panel.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.ERASER);
                eraserTool.updateModeIndicators();
                return;
            case 7:
                // This zooms by ×1.2 of the current zoom (getZoom()), as in EditActionClickListener; for
                // example, 2.0 becomes 2.4.
                com.alexvasilkov.gestures.views.GestureImageView zoomIn = this.toolPanel.adapter.panel.mosaicView;
                app.util.AppUtils.zoomImage(zoomIn, zoomIn.getController().getState().getZoom() * 1.2f);
                return;
            // The default handles code 8 and any other value, and zooms out to ×0.8 of the zoom (getZoom()).
            default:
                com.alexvasilkov.gestures.views.GestureImageView zoomOut = this.toolPanel.adapter.panel.mosaicView;
                app.util.AppUtils.zoomImage(zoomOut, zoomOut.getController().getState().getZoom() * 0.8f);
                return;
        }
    }
}

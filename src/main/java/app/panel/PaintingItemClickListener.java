/*
 * Handles the painting option page's buttons for a PaintingViewHolder. Code 0 steps the stroke
 * width, codes 1 to 6 set the painting item's mode to the same number, code 7 zooms in and any
 * higher code zooms out. After a stroke or mode change it asks the holder to refresh the matching
 * markers.
 */
package app.panel;

import android.view.View;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.Q71PaintingView;

import app.util.AppUtils;

public final class PaintingItemClickListener implements View.OnClickListener {
    public final int action;
    public final PaintingViewHolder holder;

    public PaintingItemClickListener(PaintingViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // cycle the stroke width through 5, 10, 15, 20
                Q71PaintingView paintingView = holder.adapter.panel.paintingView;
                // Example: 20 becomes 25, which reaches the limit and wraps to 5. A width off the
                // 5-step grid, such as 12, goes to 17, then 22, then 27, which wraps to 5.
                paintingView.strokeWidth += 5;
                if (paintingView.strokeWidth >= 25) {
                    paintingView.strokeWidth = 5;
                }
                holder.updateStrokeIndicators();
                break;
            case 1:
                // Mode values written here run from 1 to 6; the holder turns them into a marker
                // through CanvasSizeMode.ordinal.
                holder.adapter.panel.paintingView.getPaintingItem().mode = 1;
                holder.updateModeIndicators();
                break;
            case 2:
                holder.adapter.panel.paintingView.getPaintingItem().mode = 2;
                holder.updateModeIndicators();
                break;
            case 3:
                holder.adapter.panel.paintingView.getPaintingItem().mode = 3;
                holder.updateModeIndicators();
                break;
            case 4:
                holder.adapter.panel.paintingView.getPaintingItem().mode = 4;
                holder.updateModeIndicators();
                break;
            case 5:
                holder.adapter.panel.paintingView.getPaintingItem().mode = 5;
                holder.updateModeIndicators();
                break;
            case 6:
                holder.adapter.panel.paintingView.getPaintingItem().mode = 6;
                holder.updateModeIndicators();
                break;
            case 7:
                // The new zoom is the value read through getController().getState().getZoom() times 1.2, and
                // zoom-out uses 0.8, so one press of each starting from 1.0 ends at 0.96, not 1.0.
                AppUtils.zoomImage(holder.adapter.panel.paintingView, holder.adapter.panel.paintingView.getController().getState().getZoom() * 1.2f);
                break;
            default:
                AppUtils.zoomImage(holder.adapter.panel.paintingView, holder.adapter.panel.paintingView.getController().getState().getZoom() * 0.8f);
                break;
        }
    }
}

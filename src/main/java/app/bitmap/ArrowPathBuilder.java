/*
 * Builds a closed arrow outline into the given Path, running from a point at (startX, startY) to a
 * tip at (endX, endY). The shaft widens from the start point to a base that sits a fixed distance
 * back from the tip, and wings flare out to twice the shaft's half-width. All sizes come from
 * arrowSize; for example, arrowSize 4 gives arrowLen 14, a head 35 long, a shaft half-width of 14
 * and a wing half-width of 28.
 */
package app.bitmap;

import android.graphics.Path;

public abstract class ArrowPathBuilder {

	public static void drawArrow(Path path, float startX, float startY, float endX, float endY,
								 float arrowSize) {
		int arrowLen = (int) (arrowSize * 3.5f);
		float item1 = arrowLen;
		float item2 = (int) (arrowLen * 2.5f);
		float bx = endX - startX;
		float by = endY - startY;
		double bLen = Math.sqrt(bx * bx + by * by);
		// Steps back item2 units from the tip along the unit direction of the line to find the
		// centre of the head's base.
		float centerX = (float) (endX - (bx * item2) / bLen);
		float centerY = (float) (endY - (by * item2) / bLen);

		float ex = centerX - startX;
		float ey = centerY - startY;
		double eLen = Math.sqrt(ex * ex + ey * ey);

		// Adds ±(ey, -ex)/eLen scaled by item1, which is the unit perpendicular to the line, to
		// give the shaft's two corners at the head base.
		float arrow1X = (float) (centerX + (ey * item1) / eLen);
		float arrow2Y = (float) (centerY - (ex * item1) / eLen);
		float arrow3X = (float) (centerX - (ey * item1) / eLen);
		float arrow4Y = (float) (centerY + (ex * item1) / eLen);

		// offsets of the arrow head's outer corners
		float wingLen = arrowLen * 2;
		double wingX = (ey * wingLen) / eLen;
		double wingY = (wingLen * ex) / eLen;

		// Clears any earlier contour so the Path holds only this arrow, traced start, shaft
		// corner, wing, tip, other wing, other shaft corner.
		path.reset();
		path.moveTo(startX, startY);
		path.lineTo(arrow1X, arrow2Y);
		path.lineTo((float) (centerX + wingX), (float) (centerY - wingY));
		path.lineTo(endX, endY);
		path.lineTo((float) (centerX - wingX), (float) (centerY + wingY));
		path.lineTo(arrow3X, arrow4Y);
		path.close();
	}
}

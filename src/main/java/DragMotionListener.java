/*
 * Pans an AutoscrollViewport by mouse drag, moving the view opposite to the pointer's motion since
 * the previous event, whose point is kept in the viewport's last field.
 */
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragMotionListener extends MouseMotionAdapter {
	private final AutoscrollViewport viewport;

	DragMotionListener(AutoscrollViewport av) {
		viewport = av;
	}

	public void mouseDragged(MouseEvent e) {
		Point p = e.getPoint();
		Point vp = viewport.getViewPosition();
		Point moved = new Point(p.x - viewport.last.x, p.y - viewport.last.y);

		// last is updated on every event, even outside the viewport, so the next delta starts from
		// this point.
		viewport.last.x = p.x;
		viewport.last.y = p.y;

		if (viewport.contains(p) && viewport.manualDragUnderWay) {
			// Subtracting makes content follow the pointer: dragging right by 10 lowers the view x
			// by 10.
			viewport.scrollTo.x = vp.x - moved.x;
			viewport.scrollTo.y = vp.y - moved.y;

			viewport.setViewPosition(viewport.scrollTo);
		}
	}
}

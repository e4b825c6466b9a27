/*
 * Stores the press point as the drag origin and sets the flag that DragMotionListener checks
 * before panning.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragPressListener extends MouseAdapter {
	private final AutoscrollViewport viewport;

	DragPressListener(AutoscrollViewport av) {
		viewport = av;
	}

	public void mousePressed(MouseEvent e) {
		viewport.last.x = e.getPoint().x;
		viewport.last.y = e.getPoint().y;
		viewport.manualDragUnderWay = true;
	}
}

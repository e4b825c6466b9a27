/*
 * A viewport whose view the user pans by dragging with the mouse; the press and motion listeners
 * added here share its last point, drag flag and scroll target.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;

import javax.swing.JViewport;

public class AutoscrollViewport extends JViewport {
	Point scrollTo = new Point();
	Point last = new Point();
	boolean manualDragUnderWay = false;

	final int increment;

	public AutoscrollViewport(Component view, int incr) {
		increment = incr;
		setView(view);
		setAutoscrolls(true);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new DragPressListener(this));
		addMouseMotionListener(new DragMotionListener(this));
	}
}

/*
 * Starts the application the way main does, finds its showing frame, and gives tests lookups and
 * user actions on it. The all method walks the component tree depth-first; find, tab and button
 * narrow that search to the frame, one tab or one button. Actions that may open a modal dialog are
 * queued with invokeLater, and callers then poll with waitFor. That method checks its condition on
 * the event thread every 50 ms for up to 30 seconds. Most reads of Swing state go through onEdt.
 */
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/** Starts GrabPix as main does and drives its window as a user does. */
class GrabPixWindow {
	final GrabPix frame;

	GrabPixWindow() throws Exception {
		// main runs inside invokeAndWait, so its window exists before the frame search below.
		SwingUtilities.invokeAndWait(() -> GrabPix.main(new String[0]));
		GrabPix found = null;
		// If several GrabPix frames are showing, the last one listed is kept; if none is, frame
		// stays null.
		for (Frame f : Frame.getFrames())
			if (f instanceof GrabPix && f.isShowing())
				found = (GrabPix) f;
		frame = found;
	}

	void close() {
		// Disposes every window, including dialogs a failed test left open.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	static <T extends Component> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		// The root itself counts, and matches come in depth-first order, so get(0) is the first
		// match in that order.
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(all(child, type));
		return found;
	}

	<T extends Component> T find(Class<T> type) {
		// get(0) throws IndexOutOfBoundsException when no component of that type exists.
		return all(frame, type).get(0);
	}

	Component tab(int index) {
		return find(JTabbedPane.class).getComponentAt(index);
	}

	/** The button showing images/gif, or with text, in the given tab. */
	AbstractButton button(int tab, String gifOrText) {
		// Text is trimmed before comparing, so " Save now " matches "Save now". An icon button
		// matches when its ImageIcon description is images/ plus the name, so "open.gif" matches
		// "images/open.gif".
		for (AbstractButton b : all(tab(tab), AbstractButton.class))
			if (gifOrText.equals(b.getText() == null ? null : b.getText().trim())
					|| b.getIcon() instanceof ImageIcon && ("images/" + gifOrText)
							.equals(((ImageIcon) b.getIcon()).getDescription()))
				return b;
		throw new AssertionError("no button " + gifOrText);
	}

	/** Clicks later on the event thread, since a click may open a modal dialog. */
	static void click(AbstractButton b) {
		// doClick on the event thread does not return until a modal dialog it opens is closed, so
		// it is queued and the test thread goes on to answer that dialog.
		SwingUtilities.invokeLater(b::doClick);
	}

	static void waitFor(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 30000;
		// Past the 30000 ms deadline, fail throws an AssertionError and ends the loop.
		while (!onEdt(done::getAsBoolean)) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static <T> T onEdt(Callable<T> c) {
		AtomicReference<T> result = new AtomicReference<>();
		try {
			// onEdt must not be called from the event thread, where invokeAndWait throws. A
			// failing callable reaches the test as an AssertionError.
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(c.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return result.get();
	}

	/** Clicks OK on the shareware notice. */
	void answerNotice() {
		waitFor("the shareware notice", () -> notice() != null);
		// The notice's first button is taken to be its OK button.
		click(all(notice(), AbstractButton.class).get(0));
		// Waiting for the notice to close keeps later steps from finding the same notice again.
		waitFor("the notice to close", () -> notice() == null);
	}

	private JInternalFrame notice() {
		for (JInternalFrame f : all(frame, JInternalFrame.class))
			if ("Shareware notice".equals(f.getTitle()) && f.isShowing())
				return f;
		return null;
	}

	/** Waits for the open or save dialog, selects file in it and returns the chooser. */
	static JFileChooser select(File file) {
		waitFor("a file chooser", () -> chooser() != null);
		// The chooser is looked up again on the event thread to get the instance itself.
		JFileChooser chooser = onEdt(GrabPixWindow::chooser);
		onEdt(() -> {
			// The directory is set first, so the chooser shows the file's folder when the file is
			// selected.
			chooser.setCurrentDirectory(file.getParentFile());
			chooser.setSelectedFile(file);
			return null;
		});
		return chooser;
	}

	static void approve(JFileChooser chooser) {
		// approveSelection is queued like a click, and the wait confirms the dialog has gone
		// before the test goes on.
		SwingUtilities.invokeLater(chooser::approveSelection);
		waitFor("the chooser to close", () -> !chooser.isShowing());
	}

	private static JFileChooser chooser() {
		for (Window w : Window.getWindows()) {
			List<JFileChooser> choosers = all(w, JFileChooser.class);
			// Only showing windows count, and the first one holding a chooser wins.
			if (w.isShowing() && !choosers.isEmpty())
				return choosers.get(0);
		}
		return null;
	}

	/** Writes a one-colour JPEG picture. */
	static File picture(File dir, String name, Color color, int w, int h)
			throws Exception {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.dispose();
		File file = new File(dir, name);
		// JPEG is lossy, so read-back colours can drift from the fill colour, and near allows for
		// that.
		ImageIO.write(image, "jpg", file);
		return file;
	}

	/** True when the colour at x, y of the painted component is close to colour. */
	static boolean shows(Component c, int x, int y, Color colour) {
		// A point outside the component, including any point while its size is still zero, gives
		// false rather than an exception.
		if (c.getWidth() <= x || c.getHeight() <= y)
			return false;
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(),
				BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		// Paints into an off-screen image the component's size, so the check reads what paint
		// draws, not the screen.
		c.paint(g);
		g.dispose();
		return near(new Color(image.getRGB(x, y)), colour);
	}

	static boolean near(Color a, Color b) {
		// Each channel must differ by less than 40: against RED, (230,20,20) differs by 25, 20 and
		// 20 and is near, while (160,0,0) differs by 95 and is not.
		return Math.abs(a.getRed() - b.getRed()) < 40
				&& Math.abs(a.getGreen() - b.getGreen()) < 40
				&& Math.abs(a.getBlue() - b.getBlue()) < 40;
	}
}

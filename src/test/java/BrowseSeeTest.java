/*
 * Drives the Browse Pix and See Pix tabs through the real window. Before each test, five
 * one-colour 60x40 JPEGs are written into a temporary folder and a fresh GrabPix window is
 * started; afterwards every window is disposed. Opening a picture goes through the tab's Open
 * button, the shareware notice and the file chooser, in that order. Clicks are queued with
 * invokeLater and return before anything is shown, so each test then polls until the See Pix label
 * names the expected path. The print and button-loader classes are checked directly, without the
 * window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Browse Pix and See Pix on a folder of five pictures. */
public class BrowseSeeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Five colours give five files, p0.jpg to p4.jpg, so the grid test expects exactly five
	 * thumbnails.
	 */
	final Color[] colours = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA };
	File dir;
	GrabPixWindow window;

	@Before
	public void start() throws Exception {
		dir = folder.newFolder("pics");
		for (int i = 0; i < colours.length; i++)
			GrabPixWindow.picture(dir, "p" + i + ".jpg", colours[i], 60, 40);
		window = new GrabPixWindow();
	}

	@After
	public void close() {
		window.close();
	}

	/** Clicks the tab's Open button, answers the notice and chooses file. */
	void open(int tab, File file) {
		GrabPixWindow.click(window.button(tab, "open.gif"));
		window.answerNotice();
		GrabPixWindow.approve(GrabPixWindow.select(file));
	}

	JLabel picture() {
		// The See Pix picture is the view of the tab's first AutoscrollViewport, and the cast
		// requires that view to be a JLabel.
		return (JLabel) GrabPixWindow.all(window.tab(2), AutoscrollViewport.class).get(0).getView();
	}

	void waitForShown(String path) {
		// A picture counts as shown only when the label text and the icon's description both equal
		// path, so a label still showing the previous picture does not pass.
		GrabPixWindow.waitFor(path, () -> path.equals(picture().getText())
				&& picture().getIcon() instanceof ImageIcon
				&& path.equals(((ImageIcon) picture().getIcon()).getDescription()));
	}

	@Test
	public void browseOpenBuildsTheGridAndAThumbnailShowsItsPicture() {
		open(1, new File(dir, "p0.jpg"));
		JPanel grid = GrabPixWindow.onEdt(() -> (JPanel) GrabPixWindow
				.all(window.tab(1), JScrollPane.class).get(0).getViewport().getView());
		// The grid fills in after open returns, so its count is polled rather than read once.
		GrabPixWindow.waitFor("five thumbnails", () -> grid.getComponentCount() == 5);
		JButton other = null;
		for (int i = 0; i < 5; i++) {
			JButton thumb = (JButton) grid.getComponent(i);
			GridBagConstraints place = ((GridBagLayout) grid.getLayout()).getConstraints(thumb);
			// Thumbnails sit in rows of four: index 5 would be gridx 1, gridy 1, and index 4 is
			// gridx 0, gridy 1.
			assertEquals(i % 4, place.gridx);
			assertEquals(i / 4, place.gridy);
			// Keeps the last thumbnail not named p0.jpg, so the click below shows a picture other
			// than the one opened.
			if (!thumb.getText().endsWith("p0.jpg"))
				other = thumb;
		}
		String path = other.getText();
		GrabPixWindow.click(other);
		waitForShown(path);
		// Clicking a thumbnail must also switch to tab index 2, See Pix.
		assertEquals(2, window.find(JTabbedPane.class).getSelectedIndex());
	}

	@Test
	public void loadImageToButtonShowsItsButtonOnAVisiblePanel() {
		JPanel panel = new JPanel();
		JFrame frame = GrabPixWindow.onEdt(() -> {
			JFrame f = new JFrame();
			f.add(panel);
			f.setSize(300, 300);
			f.setVisible(true);
			return f;
		});
		new LoadImageToButton(new File(dir, "p0.jpg").getPath(), null, panel);
		// A width above zero shows the button was laid out on the visible panel, not merely added
		// to it.
		GrabPixWindow.waitFor("the laid out button",
				() -> panel.getComponentCount() == 1 && panel.getComponent(0).getWidth() > 0);
		frame.dispose();
	}

	@Test
	public void nextAndPreviousWalkTheFolderAndStopAtItsEnds() {
		List<String> order = new ArrayList<>();
		// The expected walk order is taken from dir.list().
		for (String name : dir.list())
			order.add(new File(dir, name).getPath());
		open(2, new File(order.get(0)));
		waitForShown(order.get(0));
		for (String gif : new String[] { "right.gif", "left.gif" }) {
			for (int i = 1; i < order.size(); i++)
				step(gif, order.get(gif.equals("right.gif") ? i : order.size() - 1 - i));
			// One more step past either end must leave the same picture shown, so the expected
			// path is whatever is showing now.
			String end = picture().getText();
			step(gif, end);
		}
	}

	void step(String gif, String expected) {
		GrabPixWindow.click(window.button(2, gif));
		waitForShown(expected);
	}

	@Test
	public void choosingANonPictureShowsInvalidGraphicFormat() throws Exception {
		// Only the .jpeg extension sets this file apart from the others; its content is valid JPEG
		// data.
		open(2, GrabPixWindow.picture(dir, "a.jpeg", Color.RED, 10, 10));
		GrabPixWindow.waitFor("the format error", () -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog
						&& "Invalid Graphic format".equals(((Dialog) w).getTitle()))
					return true;
			return false;
		});
	}

	@Test
	public void draggingALargePictureMovesTheView() throws Exception {
		File big = GrabPixWindow.picture(dir, "big.jpg", Color.GRAY, 3000, 2000);
		open(2, big);
		GrabPixWindow.onEdt(() -> {
			window.find(JTabbedPane.class).setSelectedIndex(2);
			return null;
		});
		waitForShown(big.getPath());
		// Waits until the label is at least the picture's 2000 pixels high, so there is room to
		// scroll.
		GrabPixWindow.waitFor("the laid out picture", () -> picture().getHeight() >= 2000);
		JScrollPane scroll = GrabPixWindow.all(window.tab(2), JScrollPane.class).get(0);
		Component viewport = GrabPixWindow.all(window.tab(2), AutoscrollViewport.class).get(0);
		Point before = scroll.getViewport().getViewPosition();
		GrabPixWindow.onEdt(() -> {
			// Pressing at 600,400 and dragging to 300,200 moves the mouse 300 left and 200 up,
			// which must move the view position 300 right and 200 down, as asserted below.
			mouse(viewport, MouseEvent.MOUSE_PRESSED, 600, 400);
			mouse(viewport, MouseEvent.MOUSE_DRAGGED, 450, 300);
			mouse(viewport, MouseEvent.MOUSE_DRAGGED, 300, 200);
			mouse(viewport, MouseEvent.MOUSE_RELEASED, 300, 200);
			return null;
		});
		assertEquals(new Point(before.x + 300, before.y + 200), scroll.getViewport().getViewPosition());
	}

	static void mouse(Component c, int id, int x, int y) {
		// Each event carries the left button down mask, so it reads as a left-button press or
		// drag.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void printDrawsThePictureOnPageZeroOnly() throws Exception {
		BufferedImage picture = ImageIO.read(GrabPixWindow.picture(dir, "red.jpg", Color.RED, 60, 40));
		// run() is left out: it opens the print dialog of a real printer.
		PrintImage job = new PrintImage(picture) {
			public void run() {
			}
		};
		// A new TYPE_INT_RGB image starts black, so black at 10,10 means that corner was left
		// unpainted, and red at 50,50 means the picture was drawn there.
		BufferedImage page = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, job.print(page.getGraphics(), new PageFormat(), 0));
		assertTrue(GrabPixWindow.near(new Color(page.getRGB(50, 50)), Color.RED));
		assertTrue(GrabPixWindow.near(new Color(page.getRGB(10, 10)), Color.BLACK));
		// Page index 1 must report NO_SUCH_PAGE, so a print job ends after one page.
		assertEquals(Printable.NO_SUCH_PAGE, job.print(page.getGraphics(), new PageFormat(), 1));
	}
}

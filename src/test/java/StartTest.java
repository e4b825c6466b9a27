/*
 * Checks the window as it starts: five titled tabs with fully loaded icons, the Help tab's page,
 * and the picture preview in the open dialog. Each test builds a fresh window and disposes every
 * window afterwards.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.MediaTracker;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	GrabPixWindow window;

	@Before
	public void start() throws Exception {
		window = new GrabPixWindow();
	}

	@After
	public void close() {
		window.close();
	}

	@Test
	public void showsFiveTabsWithTheirIcons() {
		JTabbedPane tabs = window.find(JTabbedPane.class);
		String[] titles = { "Grab Pix", "Browse Pix", "See Pix", "Help", "About" };
		assertEquals(titles.length, tabs.getTabCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], tabs.getTitleAt(i).trim());
			// COMPLETE means each tab icon's image finished loading, not merely that an icon is
			// set.
			assertEquals(MediaTracker.COMPLETE,
					((ImageIcon) tabs.getIconAt(i)).getImageLoadStatus());
		}
	}

	@Test
	public void helpTabShowsHelpPage() {
		JEditorPane help = GrabPixWindow.all(window.tab(3), JEditorPane.class).get(0);
		// The help page loads after the pane is created, so its text and URL are polled together.
		GrabPixWindow.waitFor("help.htm", () -> help.getText().contains("Grab Pix Help")
				&& String.valueOf(help.getPage()).endsWith("/help.htm"));
	}

	@Test
	public void openChooserPreviewsSelectedPicture() throws Exception {
		File red = GrabPixWindow.picture(folder.getRoot(), "red.jpg", Color.RED, 300, 200);
		GrabPixWindow.click(window.button(2, "open.gif"));
		window.answerNotice();
		JFileChooser chooser = GrabPixWindow.select(red);
		ImagePreviewer previewer = GrabPixWindow.all(chooser, ImagePreviewer.class).get(0);
		// A 300x200 red picture drawn centred in the previewer covers its midpoint, so red there
		// shows the preview was painted.
		GrabPixWindow.waitFor("the preview", () -> GrabPixWindow.shows(previewer,
				previewer.getWidth() / 2, previewer.getHeight() / 2, Color.RED));
		GrabPixWindow.onEdt(() -> {
			// Cancelling closes the chooser without opening the file.
			chooser.cancelSelection();
			return null;
		});
	}
}

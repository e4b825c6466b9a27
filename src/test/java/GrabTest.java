import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/** The Grab Pix tab against a picture server on 127.0.0.1. */
public class GrabTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	final Map<String, byte[]> pictures = new HashMap<>();
	/**
	 * Synchronized because the server's thread appends while the test thread reads.
	 */
	final List<String> requests = Collections.synchronizedList(new ArrayList<>());
	HttpServer server;
	GrabPixWindow window;

	@Before
	public void start() throws Exception {
		File made = folder.newFolder("made");
		String[] names = { "img01", "img02", "img03", "img5_x", "img9_b", "img10_b", "img07_c" };
		for (int i = 0; i < names.length; i++)
			pictures.put("/pics/" + names[i] + ".jpg", Files.readAllBytes(GrabPixWindow
					.picture(made, names[i] + ".jpg", Color.BLUE, 40 + i, 30).toPath()));
		// Port 0 lets the system pick a free port, which is read back through
		// server.getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(path);
			byte[] body = pictures.get(path);
			// A length of -1 tells the server no body follows.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		window = new GrabPixWindow();
	}

	@After
	public void close() {
		window.close();
		server.stop(0);
	}

	/** Fills the fields, clicks Grab, answers the notice and saves as target/img. */
	void grab(String format, int from, int to, String optional, String method, File target) {
		GrabPixWindow.onEdt(() -> {
			List<JTextField> fields = GrabPixWindow.all(window.tab(0), JTextField.class);
			// The first text field takes the base URL and the second the optional suffix.
			fields.get(0).setText("http://127.0.0.1:" + server.getAddress().getPort() + "/pics/");
			fields.get(1).setText(optional);
			List<JComboBox> fromTo = GrabPixWindow.all(window.tab(0), JComboBox.class);
			// The combo items are strings, so a number such as 7 is selected as "7".
			fromTo.get(0).setSelectedItem("" + from);
			fromTo.get(1).setSelectedItem("" + to);
			// format and method are button texts such as "01 to 46" or "Save now", matched through
			// GrabPixWindow.button.
			window.button(0, format).doClick();
			window.button(0, method).doClick();
			return null;
		});
		GrabPixWindow.click(window.button(0, "sGrabPix.gif"));
		window.answerNotice();
		// Saving as target/img yields names such as img03.jpg inside target.
		GrabPixWindow.approve(GrabPixWindow.select(new File(target, "img")));
	}

	JTextArea log() {
		return window.find(JTextArea.class);
	}

	void waitForSaved(File file) {
		GrabPixWindow.waitFor(file.getName(), () -> log().getText().contains("Saved: " + file));
	}

	void assertFetched(String name, File target) throws Exception {
		assertArrayEquals(name, pictures.get("/pics/" + name),
				Files.readAllBytes(new File(target, name).toPath()));
	}

	@Test
	public void saveNowLandsTheNumberedPicturesInTheChosenFolder() throws Exception {
		File target = folder.newFolder("saved");
		grab("01 to 46", 1, 3, "", "Save now", target);
		File last = new File(target, "img03.jpg");
		GrabPixWindow.waitFor("the preview of " + last, () -> {
			for (JLabel label : GrabPixWindow.all(window.tab(0), JLabel.class))
				if (last.getPath().equals(label.getText()) && label.getIcon() != null)
					return true;
			return false;
		});
		String text = log().getText();
		for (String name : new String[] { "img01.jpg", "img02.jpg", "img03.jpg" })
			assertFetched(name, target);
		// The log text must list img03 before img02 and img02 before img01, so later saves are
		// expected earlier in the text.
		assertTrue(text.indexOf("Saved: " + last) < text.indexOf("Saved: " + new File(target, "img02.jpg")));
		assertTrue(text.indexOf("Saved: " + new File(target, "img02.jpg")) < text
				.indexOf("Saved: " + new File(target, "img01.jpg")));
	}

	@Test
	public void queueFetchesTwoRequestsInOrderEachInItsFormatWithOneWorker() throws Exception {
		// The count of queue worker threads is taken before grabbing; after two queued requests,
		// exactly one more worker must exist.
		long workers = queueWorkers();
		File target = folder.newFolder("queued");
		grab("1 to 46", 9, 10, "_b", "Add to queue", target);
		grab("01 to 46", 7, 7, "_c", "Add to queue", target);
		waitForSaved(new File(target, "img07_c.jpg"));
		// The paths must come exactly in this order: 9 then 10 from the first request, then 07. "1
		// to 46" writes 9 without a leading zero, while "01 to 46" writes 07 with one.
		assertEquals(Arrays.asList("/pics/img9_b.jpg", "/pics/img10_b.jpg", "/pics/img07_c.jpg"),
				requests);
		for (String name : new String[] { "img9_b.jpg", "img10_b.jpg", "img07_c.jpg" })
			assertFetched(name, target);
		assertEquals(workers + 1, queueWorkers());
	}

	static long queueWorkers() {
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof GetFilesQueue).count();
	}

	@Test
	public void missingNumberIsLoggedAndTheNextStillFetched() throws Exception {
		File target = folder.newFolder("gap");
		// The server has no img4_x.jpg, so number 4 gets a 404, which must show in the log as a
		// FileNotFoundException while number 5 is still fetched.
		grab("1 to 46", 4, 5, "_x", "Save now", target);
		waitForSaved(new File(target, "img5_x.jpg"));
		assertTrue(log().getText().contains("Error: java.io.FileNotFoundException"));
		assertFetched("img5_x.jpg", target);
	}
}

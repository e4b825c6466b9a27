/*
 * Loads an HTML file, named relative to the working directory, into an editor pane on a
 * high-priority thread that the constructor starts; if the read fails, the pane shows the error
 * text instead.
 */
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;

public class DisplayURL extends Thread {
	URL url;
	JEditorPane editorPane;
	String html;

	public DisplayURL(URL url, JEditorPane editorPane, String html) {
		this.url = url;
		this.editorPane = editorPane;
		this.html = html;
		this.setPriority(Thread.MAX_PRIORITY);
		this.start();
	}

	public void run() {
		try {
			url = new URL("file:" + System.getProperty("user.dir") + "/"
					+ html);
			try {
				editorPane.setPage(url);
			} catch (IOException ioe) {
				editorPane.setText("Error: " + ioe);
			}
		} catch (MalformedURLException mue) {
		}
	}
}

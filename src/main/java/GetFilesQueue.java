/*
 * Processes download jobs from a shared Vector on a low-priority thread that runs forever once the
 * constructor starts it. Every five seconds it checks the queue; if a Service is waiting it
 * removes the first one, copies its settings into the fields and downloads its whole range before
 * sleeping again. Jobs therefore run one at a time in the order they were added. Each job's
 * sequenceFormat replaces the one passed to the constructor.
 */
import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Runs queued Service jobs one after another. Each job downloads a numbered range as GetFiles
 * does, in its own sequence format, optional part included.
 */
public class GetFilesQueue extends Thread {
	JpegEncoder jpg;
	String url, fileName, location, fileFormat, optional = "", seq = "",
			tempString = "";
	int numFrom, numTo, sequenceFormat;
	JTextArea infoTextArea;
	JLabel previewLabel;
	Vector queue;

	public GetFilesQueue(Vector queue, JTextArea infoTextArea,
			int sequenceFormat, JLabel previewLabel) {
		this.queue = queue;
		this.infoTextArea = infoTextArea;
		this.previewLabel = previewLabel;
		this.sequenceFormat = sequenceFormat;
		this.setPriority(Thread.MIN_PRIORITY);
		this.start();
	}

	public void run() {
		while (true) {
			if (queue.size() != 0) {
				// remove(0) takes the oldest job; jobs queued while one runs wait for the next
				// pass.
				Service service = (Service) queue.remove(0);

				url = service.url;
				fileName = service.fileName;
				location = service.location;
				fileFormat = service.fileFormat;
				optional = service.optional;
				sequenceFormat = service.sequenceFormat;
				numFrom = service.numFrom;
				numTo = service.numTo;

				while (numFrom <= numTo) {

					seq = "";
					// Padding works as in GetFiles: with format 2, 5 becomes 005 and 57 becomes
					// 057; with format 1, 5 becomes 05.
					if (numFrom < 10) {
						if (sequenceFormat == 0)
							seq += numFrom;
						if (sequenceFormat == 1)
							seq += "0" + numFrom;
						if (sequenceFormat == 2)
							seq += "00" + numFrom;
					} else {
						if (numFrom < 100 && sequenceFormat == 2)
							seq += "0" + numFrom;
						else
							seq += numFrom;

					}

					String urlString = url + fileName + seq + optional + "."
							+ fileFormat;
					String localPath = location + fileName + seq + optional
							+ "." + fileFormat;

					// Log lines are prepended, newest first; a failure for one number is logged
					// and the loop continues with the next.
					try {
						tempString = "";
						tempString += "Opening connection: " + urlString + "\n";
						tempString += infoTextArea.getText();
						infoTextArea.setText(tempString);

						// A non-HTTP URL fails this cast and is reported by the catch.
						URLConnection connection = (HttpURLConnection) new URL(
								urlString).openConnection();
						connection.connect();

						tempString = "";
						tempString += "Downloading from: " + urlString + "\n";
						tempString += infoTextArea.getText();
						infoTextArea.setText(tempString);

						BufferedInputStream bufferedInputStream = new BufferedInputStream(
								connection.getInputStream());

						// Opened once the remote file answers, so a missing number leaves no empty
						// file.
						FileOutputStream fileOutputStream = new FileOutputStream(
								localPath);

						tempString = "";
						tempString += "Saving to: " + localPath + "\n";
						tempString += infoTextArea.getText();
						infoTextArea.setText(tempString);

						int b;
						// Reads and writes single bytes; the buffered input stream keeps each read
						// from going to the network.
						while ((b = bufferedInputStream.read()) != -1) {
							fileOutputStream.write(b);
						}

						fileOutputStream.flush();
						bufferedInputStream.close();
						fileOutputStream.close();

						tempString = "";
						tempString += "Saved: " + localPath + "\n";
						tempString += infoTextArea.getText();
						infoTextArea.setText(tempString);
						// resize the image
						ImageIcon image = new ImageIcon(localPath);
						Image img = image.getImage();
						int w = img.getWidth(null);
						int h = img.getHeight(null);
						int h2, w2;
						// Fits the preview within 440 wide or 420 tall with the ratio kept: a
						// 2000x1000 image becomes 440x220.
						if (w >= h) {
							if (w > 440) {
								h2 = (int) (h / ((double) w / 440));
								w2 = 440;
								img = img.getScaledInstance(w2, h2,
										Image.SCALE_SMOOTH);
							}
						} else {
							if (h > 420) {
								w2 = (int) (w / ((double) h / 420));
								h2 = 420;
								img = img.getScaledInstance(w2, h2,
										Image.SCALE_SMOOTH);
							}
						}

						image.setImage(img);
						previewLabel.setIcon(image);
						previewLabel.setText(localPath);
						previewLabel
								.setHorizontalAlignment(SwingConstants.CENTER);
						previewLabel
								.setHorizontalTextPosition(SwingConstants.CENTER);
						previewLabel
								.setVerticalTextPosition(SwingConstants.TOP);
					} catch (Exception ex) {
						tempString = "";
						tempString += "Error: " + ex + "\n";
						tempString += infoTextArea.getText();
						infoTextArea.setText(tempString);

					} // catch
					numFrom++;
				} // while
			}

			// The sleep also follows every job, so a queued job starts up to five seconds after
			// the previous one ends; an interrupt is ignored and polling continues.
			try {
				sleep(5000);
			} catch (InterruptedException e) {
			}

		}
	}
}

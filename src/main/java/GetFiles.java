/*
 * Downloads a numbered run of files on a low-priority thread that the constructor starts, taking
 * the addresses, name parts and range from a Service but the padding style from its own parameter.
 * Each number from numFrom to numTo is padded, fetched over HTTP, copied byte by byte to the
 * matching local path, and then shown in previewLabel scaled to fit 440 wide or 420 tall. Every
 * step is prepended to infoTextArea, and any exception is logged there before the loop moves on to
 * the next number.
 */
import java.awt.Image;
import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class GetFiles extends Thread {
	JpegEncoder jpg;
	String url, fileName, location, fileFormat, optional = "", seq = "",
			tempString = "";
	int numFrom, numTo, sequenceFormat;
	JTextArea infoTextArea;
	JLabel previewLabel;

	public GetFiles(Service service, JTextArea infoTextArea,
			int sequenceFormat, JLabel previewLabel) {
		url = service.url;
		fileName = service.fileName;
		location = service.location;
		fileFormat = service.fileFormat;
		optional = service.optional;
		numFrom = service.numFrom;
		numTo = service.numTo;
		this.infoTextArea = infoTextArea;
		this.previewLabel = previewLabel;
		this.sequenceFormat = sequenceFormat;

		this.setPriority(Thread.MIN_PRIORITY);
		this.start();
	}

	public void run() {
		while (numFrom <= numTo) {
			seq = "";
			// Format 0 adds no padding, 1 pads to two digits and 2 to three, so 7 gives 7, 07 or
			// 007 and 42 under format 2 gives 042; from 100 on the number is used as is.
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

			// Remote and local names are built the same way, so url and location must end with
			// their separators. optional sits between the number and the extension, as in
			// GetFilesQueue.
			String urlString = url + fileName + seq + optional + "." + fileFormat;
			String localPath = location + fileName + seq + optional + "." + fileFormat;

			try {
				tempString = "";
				// New text goes before the old, so the latest message is at the top.
				tempString += "Opening connection: " + urlString + "\n";
				tempString += infoTextArea.getText();
				infoTextArea.setText(tempString);

				// The cast throws ClassCastException for a non-HTTP URL, which the catch below
				// logs like any other failure.
				URLConnection connection = (HttpURLConnection) new URL(
						urlString).openConnection();
				connection.connect();

				tempString = "";
				tempString += "Downloading from: " + urlString + "\n";
				tempString += infoTextArea.getText();
				infoTextArea.setText(tempString);

				BufferedInputStream bufferedInputStream = new BufferedInputStream(
						connection.getInputStream());

				// Opened once the remote file answers, so a missing number leaves no empty file.
				FileOutputStream fileOutputStream = new FileOutputStream(
						localPath);

				tempString = "";
				tempString += "Saving to: " + localPath + "\n";
				tempString += infoTextArea.getText();
				infoTextArea.setText(tempString);

				int b;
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
				// Landscape images wider than 440 and portraits taller than 420 shrink with the
				// ratio kept: 1000x800 becomes 440x352, and 600x900 becomes 280x420.
				if (w >= h) {
					if (w > 440) {
						h2 = (int) (h / ((double) w / 440));
						w2 = 440;
						img = img.getScaledInstance(w2, h2, Image.SCALE_SMOOTH);
					}
				} else {
					if (h > 420) {
						w2 = (int) (w / ((double) h / 420));
						h2 = 420;
						img = img.getScaledInstance(w2, h2, Image.SCALE_SMOOTH);
					}
				}

				image.setImage(img);
				previewLabel.setIcon(image);
				previewLabel.setText(localPath);
				previewLabel.setHorizontalAlignment(SwingConstants.CENTER);
				previewLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				previewLabel.setVerticalTextPosition(SwingConstants.TOP);
			} catch (Exception ex) {
				tempString = "";
				tempString += "Error: " + ex + "\n";
				tempString += infoTextArea.getText();
				infoTextArea.setText(tempString);

			} // catch
			// Advanced outside the try, so a failed number is skipped rather than retried.
			numFrom++;
		} // while
	}
}

/*
 * Loads an image file on a low-priority thread that the constructor starts and builds a button
 * captioned with the file path, with the image above the text. It then hands the button to the
 * Swing event thread to add to the panel.
 */
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class LoadImageToButton extends Thread {

	String name;
	ImageIcon image;
	JButton button;
	JPanel panel;

	public LoadImageToButton(String name, JButton button, JPanel panel) {
		this.name = name;
		this.button = button;
		this.panel = panel;
		setPriority(MIN_PRIORITY);
		// Every field is assigned before start, so run sees them set.
		start();
	}



	public void run() {


		image = new ImageIcon(name);
		
		Image source = image.getImage();
		// The image is stretched to exactly 100 by 180 pixels, whatever the source's aspect ratio.
		Image icon = source.getScaledInstance(100, 180, Image.SCALE_SMOOTH); 

		image.setImage(icon);


		button = new JButton(name, image);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setPreferredSize(new Dimension(30,30));
		button.setMaximumSize(new Dimension(30,30));

		// Added on the event thread and laid out again, so the button shows on a visible panel.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.add(button);
				panel.revalidate();
			}
		});

	}

}

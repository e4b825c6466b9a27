/*
 * Starts a low-priority thread from its constructor that loads the named image file into the image
 * field, replacing the icon passed in.
 */
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class LoadImg extends Thread {

	ImageIcon image;
	ImageIcon previousImage;
	ImageIcon nextImage;
	String name;
	JLabel label;
	Vector v;
	LoadOtherImage loi;

	public LoadImg(ImageIcon image, String name) {
		this.image = image;
		this.name = name;
		setPriority(MIN_PRIORITY);
		start();
	}



	public void run() {
		
		image = new ImageIcon(name);
	
	}

	
	
}

/*
 * A self-starting low-priority thread that loads the named file into its image field.
 */
import javax.swing.ImageIcon;

public class LoadOtherImage extends Thread {

	ImageIcon image;
	String name;

	public LoadOtherImage(ImageIcon image, String name) {
		this.image = image;
		this.name = name;
		setPriority(MIN_PRIORITY);
		start();
	}



	public void run() {


		image = new ImageIcon(name);


	}

}

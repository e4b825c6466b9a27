/*
 * Loads a file as an icon on a self-started maximum-priority thread; getImageIcon returns null if
 * called before run assigns it.
 */
import java.io.File;

import javax.swing.ImageIcon;

public class LoadThumbnail extends Thread {

	ImageIcon icon;
	File f;
	
	public LoadThumbnail(File f){
		this.f = f;
		setPriority(MAX_PRIORITY);
		start();
	}
	
	public void run() {
		icon = new ImageIcon(f.getPath());
	}
	
	public ImageIcon getImageIcon() {
		return icon;
	}
	
}

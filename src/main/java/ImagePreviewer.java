import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Shows the picture selected in the open dialog, shrunk to fit this component with its aspect
 * ratio kept. A picture smaller than the area is drawn at its own size.
 */
public class ImagePreviewer extends JComponent {
	Image image;

	public void configure(File f) {
		image = new ImageIcon(f.getPath()).getImage();
		repaint();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image == null)
			return;
		int w = image.getWidth(null);
		int h = image.getHeight(null);
		// The side that overflows most sets the scale: 300x200 in a 150x150 area becomes 150x100.
		double scale = Math.min(1.0, Math.min((double) getWidth() / w,
				(double) getHeight() / h));
		int w2 = (int) (w * scale);
		int h2 = (int) (h * scale);
		g.drawImage(image, (getWidth() - w2) / 2, (getHeight() - h2) / 2, w2,
				h2, this);
	}
}

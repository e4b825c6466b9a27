/*
 * Builds a thumbnail grid on a low-priority thread that the constructor starts. Each path in
 * fileNames becomes a 245-pixel square button showing the image scaled so its longer side is at
 * most 225 pixels, placed four to a row in a new panel that the scroll pane displays, with
 * fastFilter choosing fast or smooth scaling. Clicking a thumbnail selects tab index 2, stores its
 * path in fName, shows it on statusLabel and passes it, with the three icons, the label and the
 * whole file list, to a new LoadImage.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class CreateThumbnailPane extends Thread {
	JScrollPane scrollPane;
	Vector fileNames;
	JTabbedPane tabbedPane;
	ImageIcon image;
	ImageIcon prevIcon, currentIcon, nextIcon;
	JLabel label;
	boolean fastFilter;
	JLabel statusLabel;
	JPanel panel;
	String fName;

	public CreateThumbnailPane(JScrollPane scrollPane, Vector fileNames,
			JTabbedPane tabbedPane, ImageIcon prevIcon, ImageIcon currentIcon,
			ImageIcon nextIcon, JLabel label, String fName, boolean fastFilter,
			JLabel statusLabel) {
		this.scrollPane = scrollPane;
		this.fileNames = fileNames;
		this.tabbedPane = tabbedPane;
		this.prevIcon = prevIcon;
		this.currentIcon = currentIcon;
		this.nextIcon = nextIcon;
		this.label = label;
		this.fastFilter = fastFilter;
		this.statusLabel = statusLabel;
		this.setPriority(Thread.MIN_PRIORITY);
		this.fName = fName;
		// Starting last means run sees every field already set.
		this.start();
	}

	public void run() {
		int max = fileNames.size();
		Image img;
		panel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		panel.setLayout(gbl);
		int j = 0, k = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		JButton buttons[] = new JButton[max];
		// The panel is shown before any button exists, and updateUI after each add lets thumbnails
		// appear one by one as they are scaled.
		scrollPane.setViewportView(panel);
		int w, h, w2, h2;
		for (int i = 0; i < max; i++) {
			image = new ImageIcon((String) fileNames.elementAt(i));
			img = image.getImage();
			w = img.getWidth(null);
			h = img.getHeight(null);
			// Scales by the longer side and keeps the aspect ratio, so a 900x600 landscape becomes
			// 225x150 and a 300x450 portrait becomes 150x225; images no larger than 225 on that
			// side keep their size.
			if (w >= h) {
				if (w > 225) {
					h2 = (int) (h / ((double) w / 225));
					w2 = 225;
					if (fastFilter)
						img = img.getScaledInstance(w2, h2, Image.SCALE_FAST);
					else
						img = img.getScaledInstance(w2, h2,
								Image.SCALE_SMOOTH);
				}
			} else {
				if (h > 225) {
					w2 = (int) (w / ((double) h / 225));
					h2 = 225;
					if (fastFilter)
						img = img.getScaledInstance(w2, h2, Image.SCALE_FAST);
					else
						img = img.getScaledInstance(w2, h2,
								Image.SCALE_SMOOTH);
				}
			}

			image.setImage(img);
			buttons[i] = new JButton((String) fileNames.elementAt(i), image);
			buttons[i].setVerticalTextPosition(SwingConstants.BOTTOM);
			buttons[i].setHorizontalTextPosition(SwingConstants.CENTER);
			buttons[i].setMinimumSize(new Dimension(245, 245));
			buttons[i].setPreferredSize(new Dimension(245, 245));
			buttons[i].setMaximumSize(new Dimension(245, 245));
			buttons[i].setToolTipText((String) fileNames.elementAt(i));
			// A final copy gives each listener its own path, since the loop index cannot be
			// captured.
			final String name = (String) fileNames.elementAt(i);
			buttons[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					tabbedPane.setSelectedIndex(2);
					loadImage(name);

				}
			});
			// j is the column and k the row; after the fourth button j returns to 0 and k
			// advances, so the sixth file (i = 5) lands in column 1 of row 1.
			gbc.gridx = j;
			j++;
			gbc.gridy = k;
			gbl.setConstraints(buttons[i], gbc);
			panel.add(buttons[i]);
			if (j == 4) {
				j = 0;
				k++;
			}
			panel.updateUI();
		}
	}

	private void loadImage(String fileName) {
		this.fName = fileName;
		statusLabel.setText(fileName);
		new LoadImage(currentIcon, prevIcon, nextIcon,
				label, fileName, fileNames);
	}
}

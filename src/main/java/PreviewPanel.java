/*
 * Builds a side panel with a centred caption on top and the given previewer filling the centre,
 * each with an etched border.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel showing a titled image previewer.
 */

public class PreviewPanel extends JPanel {
  public PreviewPanel(ImagePreviewer ip) {
    JComponent l = new JLabel("Image Previewer", SwingConstants.CENTER);
    // Width 150 sets the panel's preferred width; height 0 gives it no preferred height of its
    // own.
    setPreferredSize(new Dimension(150, 0));
    setBorder(BorderFactory.createEtchedBorder());
    setLayout(new BorderLayout());
    l.setBorder(BorderFactory.createEtchedBorder());
    add(l, BorderLayout.NORTH);
    add(ip, BorderLayout.CENTER);
  }
}

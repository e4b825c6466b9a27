/*
 * Prints a single image on a self-starting maximum-priority thread: run shows the print dialog
 * and, if the user confirms, the printer job calls back print for each page.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

public class PrintImage extends Thread implements Printable {
    
	Image image;
	
	public PrintImage(Image image) {
		this.image = image;
		setPriority(MAX_PRIORITY);
		start();
	}
	
	public void run() {
        System.out.println("Print job started");
        PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this);
        if (pj.printDialog()) {
			try{
				 pj.print();
			} catch (Exception e) { e.printStackTrace(); }
        }
		
		
	}
	
	
    public int print(Graphics g, PageFormat pf, int pageIndex)
                                       throws PrinterException {
		// Only page index 0 exists, so the image prints on one page.
		if (pageIndex >= 1) { 
			return Printable.NO_SUCH_PAGE;
		}
		drawImage2D((Graphics2D) g);
        return Printable.PAGE_EXISTS;
    }
	
	
	private void drawImage2D(Graphics2D g2) {
		
		
		// Drawn at its natural size, 30 units in from the top-left corner of the page.
		g2.drawImage(image, 30, 30, null);
		
	}
	
	
	
}

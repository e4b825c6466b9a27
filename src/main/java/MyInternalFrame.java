import javax.swing.JInternalFrame;

/**
 * Internal frame whose location is offset according to the open frame count.
 */

public class MyInternalFrame extends JInternalFrame{
    static int openFrameCount = 0;
    static final int xOffset = 5, yOffset = 5;

    public MyInternalFrame() {
        super("Grab Pix Version 1.2", 
              true, // resizable 
              false, // non closable 
              true, // maximizable 
              true); // iconifable 

    	// Each counted frame shifts 5 pixels right and down, so a count of 3 places it at (15,
    	// 15).
    	setSize(900, 600);
        //Set the window's location.
        setLocation(xOffset*openFrameCount,
                    yOffset*openFrameCount);
    }
	    
}

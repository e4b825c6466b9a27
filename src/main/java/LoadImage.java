import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

//This class loads the designated image
//and the two images on each side of the given one.
public class LoadImage extends Thread{

       ImageIcon         image;
       ImageIcon         previousImage;
       ImageIcon         nextImage;
       JLabel            label;
       String            name;
       Vector            fileNames;
       LoadOtherImage    otherLoader;


       /**
        * Starts itself at maximum priority from the constructor, so creating a LoadImage is enough
        * to begin loading, and callers keep no reference.
        */
       public LoadImage(ImageIcon image, ImageIcon previousImage, ImageIcon nextImage, JLabel label, String name, Vector fileNames){


              this.image=image;
              this.previousImage=previousImage;
              this.nextImage=nextImage;
              this.fileNames=fileNames;
              this.name=name;
              this.label=label;
              //Set it to the highest priority
              this.setPriority(Thread.MAX_PRIORITY);

              //Start the thread
              start();
       }

       public void run(){

              //Generate the current image
              image=new ImageIcon(name);
              // The file path is shown as the label text beside the picture. Both are set on the
              // event thread.
              SwingUtilities.invokeLater(new Runnable(){
                     public void run(){
                            label.setIcon(image);
                            label.setText(name);
                     }
              });

              //Get index of the current image in the file list
              int i=fileNames.indexOf(name);

              //Get previous image
              if(i!=0)
              //Load it in its own thread
              {
               // Each neighbour loads in its own LoadOtherImage thread, and otherLoader keeps only
               // the last one started.
               otherLoader=new LoadOtherImage(previousImage,(String) fileNames.elementAt(i-1));
              }
              else
              {
               // The first file has no previous picture.
               previousImage=null;
              }

              //Get next image
              if(i!=fileNames.size()-1)
              //Load it in its own thread
              {
               otherLoader=new LoadOtherImage(nextImage,(String) fileNames.elementAt(i+1));
              }
              else
              {
               // The last file has no next picture.
               nextImage=null;
              }
       }



}

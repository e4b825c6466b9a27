/*
 * File-chooser filter accepting what the base filter accepts, which is directories, plus files
 * whose lower-cased suffix is gif or jpg.
 */
import java.io.File;

public class PictureFilter extends SuffixAwareFilter {

    public boolean accept(File file) {
        boolean accepted = super.accept(file);

        if (!accepted) {
            String suffix = getSuffix(file);
                if (suffix != null) {
                    accepted = super.accept(file) ;
                    // The suffix is already lower-cased, so "JPG" passes too.
                    accepted = accepted || suffix.equals("gif") || suffix.equals("jpg");
                }            
        }
        return accepted;
    }

    public String getDescription() {
        return "Viewable picture format, (*.jpg, *.gif)";
    }
}

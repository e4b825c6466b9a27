/*
 * Base chooser filter accepting directories, with a lower-cased suffix helper.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

abstract class SuffixAwareFilter extends FileFilter {

	public String getSuffix(File f) {
		String s = f.getName();
		String suffix = null;

		int i = s.lastIndexOf('.');

		// A leading or trailing dot, or no dot at all, yields null: ".profile" and "a." have no
		// suffix.
		if (i > 0 && i < s.length() - 1) {
			suffix = s.substring(i + 1).toLowerCase();
		}
		return suffix;
	}

	public boolean accept(File f) {
		return (f.isDirectory());
	}

}

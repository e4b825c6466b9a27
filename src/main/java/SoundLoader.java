/*
 * Resolves a name against a base URL, then loads that audio clip on a self-started low-priority
 * thread.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

class SoundLoader extends Thread {
	AudioClip audioClip;
	URL completeURL;
	String relativeURL;


	public SoundLoader(AudioClip clip, URL curl, String furl)
	{
		audioClip = clip;
		try {
			completeURL = new URL(curl, furl);
		}
		catch(MalformedURLException e) {
			// On a bad URL only the message is printed, leaving completeURL null for run.
			System.err.println(e.getMessage());
		}
		relativeURL=furl;
		setPriority(MIN_PRIORITY);
		start();
	}

	public void run() {
		audioClip = Applet.newAudioClip(completeURL);
	}

}

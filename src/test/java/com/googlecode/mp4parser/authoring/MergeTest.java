package com.googlecode.mp4parser.authoring;

import static org.junit.Assert.assertEquals;

import com.b.a.a.ac;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.util.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mp4parser names VideoMerger calls, in the order it calls them (VideoMerger itself needs
 * CameraManager, not in the tree yet): two recorded clips come out as one file whose video and
 * audio tracks hold both clips' samples, the video turned upright.
 */
public class MergeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void twoClipsMergeIntoOneFile() throws Exception {
		List<f> video = new ArrayList<f>();
		List<f> audio = new ArrayList<f>();
		for (String clip : new String[] { "clip1.mp4", "clip2.mp4" }) {
			com.b.a.e movie = new com.b.a.e(new com.googlecode.mp4parser.g(resource(clip)));
			b_2 loaded = new b_2();
			for (ac track : movie.a().a(ac.class)) {
				track.e().a(com.googlecode.mp4parser.b.j.k);
				loaded.a(new c(track));
			}
			loaded.a(movie.a().e().e());
			for (f track : loaded.a()) {
				(track.l().equals("vide") ? video : audio).add(track);
			}
		}
		b_2 result = new b_2();
		result.a(new com.googlecode.mp4parser.authoring.tracks.a(video.toArray(new f[0])));
		result.a(new com.googlecode.mp4parser.authoring.tracks.a(audio.toArray(new f[0])));
		File merged = tmp.newFile("merged.mp4");
		FileOutputStream out = new FileOutputStream(merged);
		new com.googlecode.mp4parser.authoring.a.a().a(result).b(out.getChannel());
		out.close();

		IsoFile file = new IsoFile(merged.getPath());
		List<TrackBox> tracks = file.getMovieBox().getBoxes(TrackBox.class);
		assertEquals(2, tracks.size());
		TrackBox mergedVideo = tracks.get(0);
		assertEquals("vide", mergedVideo.getMediaBox().getHandlerBox().getHandlerType());
		assertEquals(video.get(0).getSamples().size() + video.get(1).getSamples().size(),
				mergedVideo.getSampleTableBox().getSampleSizeBox().getSampleCount());
		assertEquals(Matrix.ROTATE_90, mergedVideo.getTrackHeaderBox().getMatrix());
		assertEquals("soun", tracks.get(1).getMediaBox().getHandlerBox().getHandlerType());
		assertEquals(audio.get(0).getSamples().size() + audio.get(1).getSamples().size(),
				tracks.get(1).getSampleTableBox().getSampleSizeBox().getSampleCount());
		file.close();
	}

	private static File resource(String name) throws Exception {
		return new File(MergeTest.class.getResource("/video/" + name).toURI());
	}
}

package com.selvono.android.social.ui.plugin.video;

import com.b.a.a.ac;
import com.googlecode.mp4parser.authoring.b_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Joins the given clips into the single output file of the shared CameraManager, keeping the clips
 * in list order.
 */
public final class VideoMerger
{
	private static CameraManager provider = SingletonHolder.instance;

	public static File mergeVideos(List<String> videoFiles, Boolean deleteSources)
	{
		// The same output file is reused: it is created when absent and overwritten when the
		// stream is opened below.
		File mergedFile = provider.getOutputFile();

		if (!mergedFile.exists())
		{
			// create it
			try
			{
				mergedFile.createNewFile();
			}
			catch (final IOException e)
			{
				e.printStackTrace();
			}
		}
		try
		{
			final List<com.googlecode.mp4parser.authoring.f> videoTracks = new LinkedList<com.googlecode.mp4parser.authoring.f>();
			final List<com.googlecode.mp4parser.authoring.f> audioTracks = new LinkedList<com.googlecode.mp4parser.authoring.f>();
			for (int i = 0; i < videoFiles.size(); i++)
			{
				final b_2 movie = loadTrack(videoFiles.get(i));
				if (movie == null)
				{
					throw new FileNotFoundException(videoFiles.get(i));
				}
				for (final com.googlecode.mp4parser.authoring.f track : movie.a())
				{
					// A track whose l() is "vide" goes to the video list; every other track goes
					// to the audio list.
					if (track.l().equals("vide"))
					{
						videoTracks.add(track);
					}
					else
					{
						audioTracks.add(track);
					}
				}
			}
			final b_2 result = new b_2();
			// Each list is passed as one array in input order, first the video list, then the
			// audio list.
			result.a(new com.googlecode.mp4parser.authoring.tracks.a((com.googlecode.mp4parser.authoring.f[]) videoTracks
					.toArray(new com.googlecode.mp4parser.authoring.f[videoTracks.size()])));
			result.a(new com.googlecode.mp4parser.authoring.tracks.a((com.googlecode.mp4parser.authoring.f[]) audioTracks
					.toArray(new com.googlecode.mp4parser.authoring.f[audioTracks.size()])));

			final com.b.a.a.f out = new com.googlecode.mp4parser.authoring.a.a()
					.a(result);
			final FileOutputStream fos = new FileOutputStream(mergedFile);
			try
			{
				out.b(fos.getChannel());
			}
			finally
			{
				fos.close();
			}
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}
		// Sources are deleted even when the merge above threw, and the output file is returned
		// either way.
		if (deleteSources)
			for (String videoFile : videoFiles)
			{
				new File(videoFile).delete();
			}

		return mergedFile;

	}

	/**
	 * Reads one file into a b_2. Returns null when the file cannot be read.
	 */
	private static b_2 loadTrack(String videoFile)
	{

		try
		{
			final com.b.a.e movie = new com.b.a.e(new com.googlecode.mp4parser.g(
					new File(videoFile)));
			final b_2 result = new b_2();

			final List<ac> tracks = movie.a().a(ac.class);
			for (final ac track : tracks)
			{
				track.e()
						.a(com.googlecode.mp4parser.b.j.k);
				result.a(new com.googlecode.mp4parser.authoring.c(track));
			}
			result.a(movie.a().e().e());
			return result;

		}
		catch (final FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (final IOException e)
		{
			e.printStackTrace();
		}
		return null;

	}

}

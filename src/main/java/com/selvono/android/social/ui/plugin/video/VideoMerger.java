/*
 * Joins several MP4 recordings into CameraManager's output file using mp4parser. Each source is
 * read and each of its tracks is given a 90-degree rotation matrix. All video tracks are chained
 * into one appended video track, and every other track into one appended audio track, before the
 * movie is written out. Read and write errors are printed and swallowed, so the caller gets the
 * output file back whether or not the merge succeeded.
 */
package com.selvono.android.social.ui.plugin.video;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.util.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public final class VideoMerger
{
	private static CameraManager provider = SingletonHolder.instance;

	public static File mergeVideos(List<String> videoFiles, Boolean deleteSources)
	{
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
			final List<Track> videoTracks = new LinkedList<Track>();
			final List<Track> audioTracks = new LinkedList<Track>();
			// List order is playback order, because tracks are appended in the order their files
			// appear.
			for (int i = 0; i < videoFiles.size(); i++)
			{
				final Movie movie = loadTrack(videoFiles.get(i));
				if (movie == null)
				{
					// One unreadable source stops the whole merge. This exception is an
					// IOException caught below, so nothing is written to the output file.
					throw new FileNotFoundException(videoFiles.get(i));
				}
				for (final Track track : movie.getTracks())
				{
					// A track whose handler is "vide" goes to the video list; every other track goes
					// to the audio list.
					if (track.getHandler().equals("vide"))
					{
						videoTracks.add(track);
					}
					else
					{
						audioTracks.add(track);
					}
				}
			}
			final Movie result = new Movie();
			// Example: clips A and B, each with one video and one audio track, give one video
			// track playing A then B and one audio track in the same order.
			result.addTrack(new AppendTrack(videoTracks
					.toArray(new Track[videoTracks.size()])));
			result.addTrack(new AppendTrack(audioTracks
					.toArray(new Track[audioTracks.size()])));

			final Container out = new DefaultMp4Builder()
					.build(result);
			final FileOutputStream fos = new FileOutputStream(mergedFile);
			try
			{
				out.writeContainer(fos.getChannel());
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
		// Runs even after a failed merge, because the exceptions above are caught without
		// returning early.
		if (deleteSources)
			for (String videoFile : videoFiles)
			{
				new File(videoFile).delete();
			}

		return mergedFile;

	}

	/**
	 * Reads one file into a Movie. Returns null when the file cannot be read.
	 */
	private static Movie loadTrack(String videoFile)
	{

		try
		{
			final IsoFile movie = new IsoFile(new FileDataSourceImpl(
					new File(videoFile)));
			final Movie result = new Movie();

			final List<TrackBox> tracks = movie.getMovieBox().getBoxes(TrackBox.class);
			for (final TrackBox track : tracks)
			{
				// The 90-degree matrix goes on every track header, audio included. Players use it
				// to rotate the picture when displaying it.
				track.getTrackHeaderBox()
						.setMatrix(Matrix.ROTATE_90);
				result.addTrack(new Mp4TrackImpl("track " + track.getTrackHeaderBox().getTrackId(), track));
			}
			// The movie-level matrix is copied unchanged from the source file.
			result.setMatrix(movie.getMovieBox().getMovieHeaderBox().getMatrix());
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
		// Both exception paths fall through to null, which mergeVideos turns into a
		// FileNotFoundException.
		return null;

	}

}

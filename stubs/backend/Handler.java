package backend;

/**
 * Part of the stand-in for the app's servers (see {@link Backend}): what one host + path does
 * with a request. {@link Routes} holds the table of them.
 */
public interface Handler {
	Reply handle(Request request) throws Exception;
}

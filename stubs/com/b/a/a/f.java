/*
 * Stands in for mp4parser's obfuscated box container (com.b.a.a.f): holds the served isoparser's
 * Container; b(channel) writes it out.
 */
package com.b.a.a;

import com.coremedia.iso.boxes.Container;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public final class f {

	private final Container container;

	public f(Container container) {
		this.container = container;
	}

	public void b(WritableByteChannel channel) throws IOException {
		container.writeContainer(channel);
	}
}

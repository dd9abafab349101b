/*
 * Stands in for mp4parser's obfuscated file data source (com.googlecode.mp4parser.g): hands on to
 * the served isoparser's FileDataSourceImpl.
 */
package com.googlecode.mp4parser;

import java.io.File;
import java.io.FileNotFoundException;

public class g extends FileDataSourceImpl {

	public g(File file) throws FileNotFoundException {
		super(file);
	}
}

/*
 * Gives the ZXing decoder a rectangular crop of a camera frame, as one luminance byte per pixel.
 * The bytes are read from the start of the frame array in rows of dataWidth bytes. The constructor
 * checks that the crop fits inside the frame. After that, getRow, getMatrix and toBitmap all find
 * crop pixel (x, y) at index (y + top) * dataWidth + left + x.
 */
package com.selvono.android.social.ui.plugin.scanner;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class PlanarYUVLuminanceSource extends LuminanceSource {

	private final byte[] data;
	private final int dataWidth;
	private final int dataHeight;
	private final int left;
	private final int top;

	public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth,int dataHeight, int left, int top, int width,int height) {
		super(width,height);			
		// Rejects crops whose right or bottom edge passes the frame. For example, left 100 plus
		// width 600 is 700, which is beyond a dataWidth of 640.
		if (left+ width >dataWidth ||top +height >dataHeight) 
			throw new IllegalArgumentException("Crop rectangle does not fit within image data.");		
		this.data = yuvData;
		this.dataWidth = dataWidth;
		this.dataHeight =dataHeight;
		this.left = left;
		this.top = top;
	}

	public byte[] getRow(int y, byte[] row) {
		if (y< 0||y >= getHeight()) 
			throw new IllegalArgumentException("Requested row is outside the image: "+ y);
		int width =getWidth();
		// A caller's buffer is reused only if it is long enough, so callers must use the returned
		// array.
		if (row ==null ||row .length <width) 
			row =new byte[width];		
		int offset =(y +top)*dataWidth +left;
		System.arraycopy(data,offset,row,0,width);
		return row;
	}

	//得到裁剪区域的图像数据
	public byte[] getMatrix() {
		int width = getWidth();
		int height =getHeight();		
		// When the crop covers the whole frame, the frame array itself is returned rather than a
		// copy.
		if (width ==dataWidth&& height == dataHeight) 
			return data;		
		int area = width*height;
		byte[]matrix = new byte[area];
		int inputOffset = top*dataWidth + left;		
		// Equal widths make the crop rows contiguous, so one copy of width*height bytes is enough.
		if (width == dataWidth) {
			//裁剪区域宽度与原始数组宽度相同
			System.arraycopy(data,inputOffset, matrix, 0,area);
			return matrix;
		}
		//裁剪区域宽度与原始数组宽度不同，逐行复制
		byte[]yuv = data;
		for (int y =0; y< height; y++) {
			int outputOffset = y*width;
			System.arraycopy(yuv,inputOffset,matrix,outputOffset,width);
			inputOffset += dataWidth;
		}
		return matrix;
	}

	@Override
	public boolean isCropSupported() {		
		return true;
	}

	/*将裁剪区域转换为灰度位图
	 */public Bitmap toBitmap() {
		 int width = getWidth();
		 int height =getHeight();
		 int[] pixels = new int[width* height];		
		 byte[] yuv = data;		
		 int inputOffset = top*dataWidth +left;		
		 for (int y =0; y< height; y++) {
			 int outputOffset = y*width;			
			 for (int x = 0; x< width; x++) {
				 int grey =yuv[inputOffset+x] &0xff;
				 // Multiplying by 0x010101 copies the grey byte into red, green and blue, so grey
				 // 0x80 becomes opaque 0xFF808080.
				 pixels[outputOffset +x]= 0xFF000000| (grey* 0x00010101);
			 }			
			 inputOffset +=dataWidth;
		 }		
		 Bitmap bitmap =Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		 bitmap.setPixels(pixels,0, width, 0,0, width,height);
		 return bitmap;
	 }
 }

/*
 * Keeps one shared instance in a static field. setJiFenData replaces it with a new object built
 * from the four values, and getJiFenData returns it. If nothing was set, getJiFenData first
 * creates a default with zeros and a null user id.
 */
package com.selvono.android.social.model.entity;

public class JiFenData {
	private static JiFenData jiFenData;
	public int jifentypeid;
	public String giveuserid;
	public int refid;
	public int reftypeid;

	public JiFenData(int jifentypeid, String giveuserid,int refid,int reftypeid) {
		this.jifentypeid = jifentypeid;
		this.giveuserid = giveuserid;
		this.refid = refid;
		this.reftypeid = reftypeid;
	}

	public static void setJiFenData(int jifentypeid, String giveuserid,int refid,int reftypeid) {
		jiFenData = new JiFenData(jifentypeid, giveuserid,refid,reftypeid);
	}

	public static JiFenData getJiFenData() {
		if(jiFenData==null){
			jiFenData=new JiFenData(0, null,0,0);
		}
		return jiFenData;
	}
}

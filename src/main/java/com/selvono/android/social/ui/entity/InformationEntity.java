/*
 * Serializable news item that the news screens and wrappers pass around. It holds counters, flags,
 * several addresses and content strings, an attached advertisement, pictures, and related items of
 * the same type. Serializing an item also writes its Advert and every RelateNews entry,
 * recursively. The accessors are plain field reads and writes, and isReaded is a public field with
 * no accessor.
 */
package com.selvono.android.social.ui.entity;

import com.selvono.android.social.model.entity.NewsUrl;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯信息
 */
public class InformationEntity implements Serializable
{
	/**
	 * Changing this value makes stored instances fail to deserialize with InvalidClassException.
	 */
	private static final long	serialVersionUID	= -4430485868423901993L;

	private int					ClickNum;
	/**
	 * Boolean flags use accessor names such as isIsAdmin and isIsPic, with the field name after
	 * the is prefix.
	 */
	private boolean				IsAdmin;
	private int					NewsType;
	private String				Url2;
	private String				Author;
	private String				CityId;
	/**
	 * Holds a String, not the DataSource type of this package; the field name matches that type
	 * name.
	 */
	private String				DataSource;
	private String				LoupanName;
	/**
	 * A String here, while AdvertisementEntity keeps its TypeId as an int, so comparing the two
	 * needs a conversion.
	 */
	private String				TypeId;
	/**
	 * Items of this same type, so a related item can hold its own related list; nothing limits the
	 * depth, and serialization walks every level.
	 */
	private List<InformationEntity> RelateNews;// 相关新闻
	private String				Title;
	private String				PubTime;
	private String				Abstract;
	private String				LoupanId;
	private String				Content;
	/**
	 * An int, separate from the String NewsId; no setter keeps the two equal.
	 */
	private int					Id;
	private String				Status;
	private String				AddDate;
	private String				Url;
	/**
	 * The explicit 0 matches the int default; the setter accepts any int, including negative
	 * values.
	 */
	private int					CommentNums	= 0;								// 评论数
	private String				ShareUrl;										// 资讯的分享地址
	private String				NewsBodyUrl;									// 资讯页的地址
	/**
	 * Plain counters with no link to SupportState or IsSupport; changing one leaves the others
	 * unchanged.
	 */
	private int					SupportNum;
	private int					OppositionNum;

	/**
	 * No code here derives IsSupport from this string or the reverse; each must be set on its own.
	 */
	private String				SupportState;									// 支持状态（後台返回的字符）

	private boolean				IsSupport;

	private String				Keywords;
	private String				LinkUrl;
	private String				RecommendComment;

	private String				HtmlContent;
	private String				ImageUrl;										// 图片地址
	private boolean				IsPic;											// 是否带图标

	private boolean				IsRecommend;
	/**
	 * AdvertisementEntity is Serializable, so the attached advertisement is written along with
	 * this item.
	 */
	private AdvertisementEntity	Advert;

	private String				SourceURL;										// 外链地址
	private List<NewsUrl>		NewsPic;

	private boolean				IsCollection;

	/**
	 * Defaults to 0 until set, and is stored independently of IsCollection.
	 */
	private int					FavoriteID;

	/**
	 * Not derived from DataSource or DataSourceImageurl; the flag keeps whatever was last set,
	 * even if those strings are null.
	 */
	private boolean				HasDataSource;
	private String				DataSourceImageurl;								// 来源相关Logo
	/**
	 * 评论增加时间
	 */
	private String				TsTime;
	/**
	 * 资讯ID
	 */
	private String				NewsId;

	/**
	 * Public and written directly by callers; as a normal non-transient field it is also
	 * serialized.
	 */
	public boolean				isReaded;

	public String getNewsId()
	{
		return NewsId;
	}

	public void setNewsId(String newsId)
	{
		NewsId = newsId;
	}

	public String getTsTime()
	{
		return TsTime;
	}

	public void setTsTime(String tsTime)
	{
		TsTime = tsTime;
	}

	public int getFavoriteID()
	{
		return FavoriteID;
	}

	public void setFavoriteID(int favoriteID)
	{
		FavoriteID = favoriteID;
	}

	public boolean isHasDataSource()
	{
		return HasDataSource;
	}

	public void setHasDataSource(boolean hasDataSource)
	{
		HasDataSource = hasDataSource;
	}

	public String getDataSourceImageurl()
	{
		return DataSourceImageurl;
	}

	public void setDataSourceImageurl(String dataSourceImageurl)
	{
		DataSourceImageurl = dataSourceImageurl;
	}

	public boolean isIsRecommend()
	{
		return IsRecommend;
	}

	public void setIsRecommend(boolean isRecommend)
	{
		IsRecommend = isRecommend;
	}

	public AdvertisementEntity getAdvert()
	{
		return Advert;
	}

	public void setAdvert(AdvertisementEntity advert)
	{
		Advert = advert;
	}

	public String getSourceURL()
	{
		return SourceURL;
	}

	public void setSourceURL(String sourceURL)
	{
		SourceURL = sourceURL;
	}

	public List<NewsUrl> getNewsPic()
	{
		return NewsPic;
	}

	public void setNewsPic(List<NewsUrl> newsPic)
	{
		NewsPic = newsPic;
	}

	public String getRecommendComment()
	{
		return RecommendComment;
	}

	public void setRecommendComment(String recommendComment)
	{
		RecommendComment = recommendComment;
	}

	public boolean isIsCollection()
	{
		return IsCollection;
	}

	public void setIsCollection(boolean isCollection)
	{
		IsCollection = isCollection;
	}

	public String getLinkUrl()
	{
		return LinkUrl;
	}

	public void setLinkUrl(String linkUrl)
	{
		LinkUrl = linkUrl;
	}

	public boolean isIsSupport()
	{
		return IsSupport;
	}

	public void setIsSupport(boolean isSupport)
	{
		IsSupport = isSupport;
	}

	public String getSupportState()
	{
		return SupportState;
	}

	public void setSupportState(String supportState)
	{
		SupportState = supportState;
	}

	public int getSupportNum()
	{
		return SupportNum;
	}

	public void setSupportNum(int supportNum)
	{
		SupportNum = supportNum;
	}

	public int getOppositionNum()
	{
		return OppositionNum;
	}

	public void setOppositionNum(int oppositionNum)
	{
		OppositionNum = oppositionNum;
	}

	/**
	 * Returns the stored list itself, so a caller's changes to it show up in this item.
	 */
	public List<InformationEntity> getRelateNews()
	{
		return RelateNews;
	}

	public void setRelateNews(List<InformationEntity> relateNews)
	{
		RelateNews = relateNews;
	}

	public String getNewsBodyUrl()
	{
		return NewsBodyUrl;
	}

	public void setNewsBodyUrl(String newsBodyUrl)
	{
		NewsBodyUrl = newsBodyUrl;
	}

	public String getShareUrl()
	{
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl)
	{
		ShareUrl = shareUrl;
	}

	public int getCommentNums()
	{
		return CommentNums;
	}

	public void setCommentNums(int commentNums)
	{
		CommentNums = commentNums;
	}

	public String getUrl()
	{
		return Url;
	}

	public void setUrl(String url)
	{
		Url = url;
	}

	public String getAddDate()
	{
		return AddDate;
	}

	public void setAddDate(String addDate)
	{
		AddDate = addDate;
	}

	public String getStatus()
	{
		return Status;
	}

	public void setStatus(String status)
	{
		Status = status;
	}

	public int getId()
	{
		return Id;
	}

	public void setId(int id)
	{
		Id = id;
	}

	public String getContent()
	{
		return Content;
	}

	public void setContent(String content)
	{
		Content = content;
	}

	public String getLoupanId()
	{
		return LoupanId;
	}

	public void setLoupanId(String loupanId)
	{
		LoupanId = loupanId;
	}

	public String getAbstract()
	{
		return Abstract;
	}

	/**
	 * The parameter has a trailing underscore because abstract is a Java keyword.
	 */
	public void setAbstract(String abstract_)
	{
		Abstract = abstract_;
	}

	public String getPubTime()
	{
		return PubTime;
	}

	public void setPubTime(String pubTime)
	{
		PubTime = pubTime;
	}

	public String getTitle()
	{
		return Title;
	}

	public void setTitle(String title)
	{
		Title = title;
	}

	public String getTypeId()
	{
		return TypeId;
	}

	public void setTypeId(String typeId)
	{
		TypeId = typeId;
	}

	public String getLoupanName()
	{
		return LoupanName;
	}

	public void setLoupanName(String loupanName)
	{
		LoupanName = loupanName;
	}

	public String getHtmlContent()
	{
		return HtmlContent;
	}

	public void setHtmlContent(String htmlContent)
	{
		HtmlContent = htmlContent;
	}

	public String getImageUrl()
	{
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl)
	{
		ImageUrl = imageUrl;
	}

	public boolean isIsPic()
	{
		return IsPic;
	}

	public void setIsPic(boolean isPic)
	{
		IsPic = isPic;
	}

	public String getDataSource()
	{
		return DataSource;
	}

	public void setDataSource(String dataSource)
	{
		DataSource = dataSource;
	}

	public String getCityId()
	{
		return CityId;
	}

	public void setCityId(String cityId)
	{
		CityId = cityId;
	}

	public String getAuthor() {
		return Author;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public String getUrl2() {
		return Url2;
	}

	public void setUrl2(String url2) {
		Url2 = url2;
	}

	public int getNewsType() {
		return NewsType;
	}

	public void setNewsType(int newsType) {
		NewsType = newsType;
	}

	public boolean isIsAdmin() {
		return IsAdmin;
	}

	public void setIsAdmin(boolean isAdmin) {
		IsAdmin = isAdmin;
	}

	public int getClickNum() {
		return ClickNum;
	}

	public void setClickNum(int clickNum) {
		ClickNum = clickNum;
	}

	public String getKeywords() {
		return Keywords;
	}

	public void setKeywords(String keywords) {
		Keywords = keywords;
	}
}

/*
 * Manages the "social" SQLite database through ORMLite as one process-wide helper held in a static
 * field, with DAOs created lazily and cached in static fields. init must run before any DAO getter
 * or clearTable, since they all dereference that static helper. Creation and upgrade share one
 * path: each entity's table is created if possible, and otherwise the table gets any new columns
 * added from ORMLite's generated CREATE statement. close releases the helper and clears every
 * cache, so a later init opens a fresh one.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.selvono.android.social.model.entity.ChannelEntity;
import com.selvono.android.social.model.entity.Chat;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.entity.Favorites;
import com.selvono.android.social.model.entity.GroupChat;
import com.selvono.android.social.model.entity.InformationMessage;
import com.selvono.android.social.model.entity.RadarFindRequestHouseEntity;
import com.selvono.android.social.model.entity.RecenltyContactEntity;
import com.selvono.android.social.model.entity.SearchHistoryEntity;
import com.selvono.android.social.model.entity.TopSession;
import com.selvono.android.social.model.entity.UserDetail;
import com.selvono.android.social.model.entity.UserProperty;

import java.sql.SQLException;
import java.sql.Savepoint;

public class MyDatabase extends OrmLiteSqliteOpenHelper
{
	private static final String DATABASE_NAME = "social";
	/**
	 * Raising this makes onUpgrade rerun onCreate, which adds new entity fields as columns to
	 * existing tables.
	 */
	private static final int DATABASE_VERSION = 23;

	/**
	 * Each DAO is fetched on its getter's first call and reset to null by unInit.
	 */
	private static Dao<Chat, Integer> chatDao;
	private static Dao<UserDetail, Integer> userDao;
	private static Dao<Dynamic, Integer> dynamicDao;
	private static Dao<GroupChat, Integer> groupChatDao;
	private static Dao<Favorites, Integer> favoritesDao;
	private static Dao<UserProperty, String> userPropertyDao;
	private static Dao<TopSession, Integer> topSessionDao;
	private static Dao<InformationMessage, Integer> informationMsgDao;
	private static Dao<SearchHistoryEntity, Integer> searchHistoryDao;
	private static Dao<RecenltyContactEntity, Integer> recenltyContactDao;
	private static Dao<ChannelEntity,Integer> channelDao;
	private static Dao<RadarFindRequestHouseEntity,Integer> radarRequestDao;
	
	
	
	
	/**
	 * Set by init; onCreate and every static getter read it.
	 */
	private static MyDatabase database;
	

	public MyDatabase(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource)
	{
		Savepoint savePoint = null;
		try
		{
			// Relies on database being set already: init assigns it before getReadableDatabase
			// triggers onCreate. The savepoint is taken on the helper's read-write connection so
			// all table changes commit or roll back together.
			savePoint = database.getConnectionSource().getReadWriteConnection().setSavePoint("savePoint");
			try
			{
				// Each table has its own try, so one failure, such as an existing table, does not
				// stop the rest. The failure path switches to adding columns.
				TableUtils.createTable(connectionSource, Chat.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, Chat.class, getChatDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, UserDetail.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, UserDetail.class, getUserDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, Dynamic.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, Dynamic.class, getDynamicDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, GroupChat.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, GroupChat.class, getGroupChatDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, Favorites.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, Favorites.class, getFavoritesDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, UserProperty.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, UserProperty.class, getUserPropertyDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, TopSession.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, TopSession.class, getTopSessionDao());
			}
			try
			{
				TableUtils.createTable(connectionSource, InformationMessage.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, InformationMessage.class, getInformationMsgDao());
			}
			
			try
			{
				TableUtils.createTable(connectionSource, SearchHistoryEntity.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, SearchHistoryEntity.class, getSearchHistoryDao());
			}
			
			try
			{
				TableUtils.createTable(connectionSource, RecenltyContactEntity.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, RecenltyContactEntity.class, getRecenltyContactDao());
			}
			
			try
			{
				TableUtils.createTable(connectionSource, ChannelEntity.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, ChannelEntity.class, getChannelDao());
			}
			
			try
			{
				TableUtils.createTable(connectionSource, RadarFindRequestHouseEntity.class);
			} catch (Exception e)
			{
				updateTable(connectionSource, RadarFindRequestHouseEntity.class, getRadarRequestContactDao());
			}
			
			database.getConnectionSource().getReadWriteConnection().commit(savePoint);
		}
		catch(Exception e)
		{
			try
			{
				// The original error is printed only when the rollback itself also fails.
				database.getConnectionSource().getReadWriteConnection().rollback(savePoint);
			}
			catch(Exception rollbackFailure)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds each column from the entity's first generated CREATE statement with ALTER TABLE.
	 * Columns that already exist, including the primary key, make their statement fail, and that
	 * failure is ignored, so only new columns are added. The table is assumed to be named after
	 * the class's simple name.
	 */
	private void updateTable(ConnectionSource connectionSource, Class<?> cls, Dao<?, ?> Dao)
	{
		try
		{
			String creatsql = TableUtils.getCreateTableStatements(connectionSource, cls).get(0);
			String[] createSql = parseCreateTableStatements(creatsql);
			String tableName = cls.getSimpleName();
			for (String columns : createSql)
			{
				try
				{
					Dao.executeRaw("ALTER TABLE '" + tableName + "' ADD COLUMN " + columns + ";");
				} catch (Exception e)
				{

				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the text between the first "(" and the first ")" and splits it on commas. For "CREATE
	 * TABLE `t` (`id` INTEGER , `name` VARCHAR )" this gives "`id` INTEGER " and " `name` VARCHAR
	 * ". It relies on no column definition containing ")" or ",".
	 */
	private String[] parseCreateTableStatements(String statement)
	{
		StringBuilder sb = new StringBuilder(statement);
		int index = sb.indexOf("(");
		sb.delete(sb.indexOf(")"), sb.length());
		sb.delete(0, index + 1);
		String tra = sb.toString();
		String[] columns = tra.split(",");
		return columns;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion, int newVersion)
	{
		// There is no per-version migration: rerunning onCreate creates missing tables and adds
		// missing columns, and existing columns are never dropped or changed.
		onCreate(db, cs);
	}

	@Override
	public void close()
	{
		super.close();
		// Clearing the statics after the helper closes lets init open a new helper later.
		unInit();
	}

	public static synchronized void init(Context context)
	{
		// Only the first call fetches the helper. getReadableDatabase opens the database
		// immediately, so creation or upgrade runs now rather than on first query.
		if (database == null)
		{
			database = OpenHelperManager.getHelper(context, MyDatabase.class);
			database.getReadableDatabase();
		}
	}

	private synchronized static void unInit()
	{
		if (database != null)
		{
			// Cleared first: the last release closes the helper, and that close comes back here.
			database = null;
			OpenHelperManager.releaseHelper();
			// The cached DAOs belong to the released helper, so they are dropped and rebuilt on
			// next use.
			chatDao = null;
			userDao = null;
			dynamicDao=null;
			favoritesDao = null;
			searchHistoryDao = null;
			recenltyContactDao = null;
			groupChatDao = null;
			userPropertyDao = null;
			topSessionDao = null;
			informationMsgDao = null;
			channelDao = null;
			radarRequestDao = null;
		}
	}

	public synchronized static Dao<Chat, Integer> getChatDao()
	{
		// Each DAO getter follows this pattern: if getDao fails, null is returned and the field
		// stays null, so the next call tries again.
		if (chatDao == null)
		{
			try
			{
				chatDao = database.getDao(Chat.class);
			} catch (Exception e)
			{
			}
		}
		return chatDao;
	}

	public synchronized static Dao<UserDetail, Integer> getUserDao()
	{
		if (userDao == null)
		{
			try
			{
				userDao = database.getDao(UserDetail.class);
			} catch (Exception e)
			{
			}
		}
		return userDao;
	}
	
	
	public synchronized static Dao<Dynamic, Integer> getDynamicDao()
	{
		if (dynamicDao == null)
		{
			try
			{
				dynamicDao= database.getDao(Dynamic.class);
			} catch (Exception e)
			{
			}
		}
		return dynamicDao;
	}

	public synchronized static Dao<GroupChat, Integer> getGroupChatDao()
	{
		if (groupChatDao == null)
		{
			try
			{
				groupChatDao = database.getDao(GroupChat.class);
			} catch (Exception e)
			{
			}
		}
		return groupChatDao;
	}

	public synchronized static Dao<Favorites, Integer> getFavoritesDao()
	{
		if (favoritesDao == null)
		{
			try
			{
				favoritesDao = database.getDao(Favorites.class);
			} catch (Exception e)
			{
			}
		}
		return favoritesDao;
	}
	
	public synchronized static Dao<UserProperty, String> getUserPropertyDao()
	{
		if (userPropertyDao == null)
		{
			try
			{
				userPropertyDao = database.getDao(UserProperty.class);
			} catch (Exception e)
			{
			}
		}
		return userPropertyDao;
	}

	public synchronized static <T> void clearTable(Class<T> cls)
	{
		try
		{
			// Deletes every row of the entity's table; any error is swallowed and the table is
			// left as it was.
			TableUtils.clearTable(database.getConnectionSource(), cls);
		} catch (Exception e)
		{

		}
	}
	
	
	public synchronized static Dao<TopSession, Integer> getTopSessionDao()
	{
		if (topSessionDao == null)
		{
			try
			{
				topSessionDao = database.getDao(TopSession.class);
			} catch (Exception e)
			{
			}
		}
		return topSessionDao;
	}

	public synchronized static Dao<InformationMessage, Integer> getInformationMsgDao()
	{
		if (informationMsgDao == null)
		{
			try
			{
				informationMsgDao = database.getDao(InformationMessage.class);
			} catch (Exception e)
			{
			}
		}
		return informationMsgDao;
	}
	
	public synchronized static Dao<SearchHistoryEntity,Integer> getSearchHistoryDao()
	{
		if(searchHistoryDao==null)
		{
			try
			{
				searchHistoryDao = database.getDao(SearchHistoryEntity.class);
			}
			catch(SQLException e)
			{
				
			}
		}
		return searchHistoryDao;
	}
	
	public synchronized static Dao<ChannelEntity,Integer> getChannelDao()
	{
		if(channelDao==null)
		{
			try
			{
				channelDao = database.getDao(ChannelEntity.class);
			}
			catch(SQLException e)
			{
				
			}
		}
		return channelDao;
	}
	
	
	public synchronized static Dao<RecenltyContactEntity,Integer> getRecenltyContactDao()
	{
		if(recenltyContactDao==null)
		{
			try
			{
				recenltyContactDao = database.getDao(RecenltyContactEntity.class);
			}
			catch(Exception e)
			{
				
			}
		}
		return recenltyContactDao;
	}
	
	public synchronized static Dao<RadarFindRequestHouseEntity,Integer> getRadarRequestContactDao()
	{
		if(radarRequestDao==null)
		{
			try
			{
				radarRequestDao = database.getDao(RadarFindRequestHouseEntity.class);
			}
			catch(Exception e)
			{
				
			}
		}
		return radarRequestDao;
	}
}

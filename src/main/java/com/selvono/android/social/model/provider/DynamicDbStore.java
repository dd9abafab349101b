/*
 * Keeps posts in the local ORMLite table, with an upsert, a delete by id, a lookup by id and a
 * filtered list. Every method catches store exceptions, so the lookups return null instead of
 * throwing.
 */
package com.selvono.android.social.model.provider;

import com.j256.ormlite.stmt.PreparedQuery;
import com.selvono.android.social.model.entity.Dynamic;
import com.selvono.android.social.model.face.DynamicDao;

import java.util.List;

	public final class DynamicDbStore implements DynamicDao{

		/**
		 * 保存动态
		 */
		@Override
		public void saveDynamic(Dynamic entity) {
			try{
				MyDatabase.getDynamicDao().createOrUpdate(entity);
			}catch(Exception e){}
			
		}

		/**
		 * 删除动态
		 */
		@Override
		public void deleteDynamic(int dynamicId) {
			  try {
				  MyDatabase.getDynamicDao().deleteById(dynamicId);
			  }catch(Exception e){
			      		 
			  }
		}

		/**
		 * 获取动态
		 */
		@Override
		public Dynamic getDynamic(int dynamicId) {
			// Returns null both when no row has this id and when the query throws.
			Dynamic dynamic = null;
			try{
				dynamic = MyDatabase.getDynamicDao().queryForId(dynamicId);
				}catch(Exception e){}
			return dynamic;
		}

		/**
		 * 查询动态
		 */
		@Override
		public List<Dynamic> findDynamics(String keyword) {
			List<Dynamic> list = null;
			try{
				// Despite its name, keyword is matched against UserId. Only rows with postState 2
				// are kept, and they are ordered newest AddDate first because the sort is
				// descending.
				final PreparedQuery<Dynamic> queryBuilder = MyDatabase
						.getDynamicDao()
						.queryBuilder()
						.orderBy("AddDate", false)
						.where()
						.eq("UserId", keyword)
						.and()
						.eq("postState", 2)
						.prepare();
				list = MyDatabase.getDynamicDao().query(queryBuilder);
			 }catch(Exception e){
				 
			 }
			return list;
		}
}

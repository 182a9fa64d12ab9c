/*
 * Generic Hibernate data access whose entity class is read from the generic superclass when an
 * instance is built, so it must be subclassed with concrete type arguments. Every operation goes
 * through the SessionFactory's current session, so setSessionFactory must run before any call, and
 * the class-level @Transactional supplies the transaction that session needs. findList runs HQL
 * with named parameters and, when given a PageSortModel, first counts the matching rows and then
 * limits the query to the requested page.
 */
package com.dalvelia.platform.base.service;

import ec.common.PageSortModel;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class GenericServiceTemplate<T, ID extends Serializable> {

	/**
	 * A subclass declared as extending GenericServiceTemplate<View, String> yields View.class;
	 * direct instantiation fails because the superclass is then not parameterized.
	 */
	private Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public T get(ID id) {
		return sessionFactory.getCurrentSession().get(type, id);
	}

	public void update(T entity) {
		sessionFactory.getCurrentSession().update(entity);
	}

	public List findList(String hql, Map params) {
		return findList(hql, params, null);
	}

	public List findList(String hql, Map params, PageSortModel<T> pageSort) {
		Query query = createQuery(hql, params);
		if (pageSort != null) {
			// The count query is built by prefixing the given HQL, so hql must begin at its from
			// clause, for example "from View v where ...".
			pageSort.setTotal(((Number) createQuery("select count(*) " + hql, params).uniqueResult()).intValue());
			// Pages are 1-based: page 2 with 2 rows starts at offset (2 - 1) * 2 = 2 and returns
			// at most 2 rows.
			query.setFirstResult((pageSort.getPage() - 1) * pageSort.getRows()).setMaxResults(pageSort.getRows());
		}
		return query.list();
	}

	private Query createQuery(String hql, Map params) {
		// setProperties binds each named parameter in the HQL from the map entry with the same
		// name.
		return sessionFactory.getCurrentSession().createQuery(hql).setProperties(params);
	}

	public GenericServiceTemplate getPersistProxy() {
		return this;
	}

	public GenericServiceTemplate getOrmPersistence() {
		return this;
	}

	public List findByNativeQuery(String sql, Object[] params) {
		Query query = sessionFactory.getCurrentSession().createNativeQuery(sql);
		for (int i = 0; i < params.length; i++) {
			// Positional parameters are 1-based here, so params[0] binds the first placeholder.
			query.setParameter(i + 1, params[i]);
		}
		return query.list();
	}
}

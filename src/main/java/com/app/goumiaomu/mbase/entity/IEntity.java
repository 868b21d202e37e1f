package com.app.goumiaomu.mbase.entity;

/**
 * 标记实体类.
 *
 */
public interface IEntity {
}

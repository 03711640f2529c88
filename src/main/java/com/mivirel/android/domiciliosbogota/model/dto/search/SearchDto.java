/*
 * Top-level body of a search response as Gson reads it: establishments grouped into three lists
 * under their JSON keys, plus express entries and a list of super-category maps. Any list whose
 * key is absent stays null, so callers must check before iterating.
 */
package com.mivirel.android.domiciliosbogota.model.dto.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchDto {
	@SerializedName("destacados")
	private List<EstablishmentDto> featured;
	@SerializedName("abiertos")
	private List<EstablishmentDto> opened;
	@SerializedName("cerrados")
	private List<EstablishmentDto> closed;
	/**
	 * No annotation, so Gson reads the key "express" as spelled.
	 */
	private List<ExpressDto> express;
	@SerializedName("categorias_apps")
	private List<SuperCategoryMapDto> superCategories;

	public List<EstablishmentDto> getFeatured() {
		return featured;
	}

	public void setFeatured(List<EstablishmentDto> featured) {
		this.featured = featured;
	}

	public List<EstablishmentDto> getOpened() {
		return opened;
	}

	public void setOpened(List<EstablishmentDto> opened) {
		this.opened = opened;
	}

	public List<EstablishmentDto> getClosed() {
		return closed;
	}

	public void setClosed(List<EstablishmentDto> closed) {
		this.closed = closed;
	}

	public List<ExpressDto> getExpress() {
		return express;
	}

	public void setExpress(List<ExpressDto> express) {
		this.express = express;
	}

	public List<SuperCategoryMapDto> getSuperCategories() {
		return superCategories;
	}

	public void setSuperCategories(List<SuperCategoryMapDto> superCategories) {
		this.superCategories = superCategories;
	}
}

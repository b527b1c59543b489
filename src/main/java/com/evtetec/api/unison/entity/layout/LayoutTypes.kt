package com.evtetec.api.unison.entity.layout

/** The layout's facets share the raw API's facet range and option. */
typealias FacetRange = com.evtetec.api.unison.raw.FacetRange

typealias FacetOption = com.evtetec.api.unison.raw.FacetOption

/** A view option of the action bar is a component of the content API (EntityLayout's viewOptions). */
typealias ViewOption = unnamed.Component<*>

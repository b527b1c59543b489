package com.evtetec.api.unison.entity.layout

/** The layout's facets share the raw API's facet range and option. */
typealias FacetRange = com.evtetec.api.unison.raw.FacetRange

typealias FacetOption = com.evtetec.api.unison.raw.FacetOption

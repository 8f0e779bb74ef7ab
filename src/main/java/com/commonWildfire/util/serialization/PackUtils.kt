/*
 * Holds one configured Jackson ObjectMapper, used both to build request bodies and to read JSON
 * trees into typed objects.
 */
package com.commonWildfire.util.serialization

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The one Jackson mapper of the Wildfire client; fields it doesn't know are skipped.
 */
object PackUtils {

    val mapper: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * JvmStatic lets Java call it as PackUtils.unpackJson. treeToValue throws a Jackson exception
     * when the tree can't fit the type.
     */
    @JvmStatic
    fun <T> unpackJson(type: Class<T>, json: JsonNode): T = mapper.treeToValue(json, type)
}

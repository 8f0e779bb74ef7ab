package com.commonWildfire.dto.assets

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
open class Asset

open class Vod : Asset()

class LiveChannel

class TvEpisode

class CrewResponse

package com.commonWildfire.dto.live

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
class EpgEntity

class ProgramEntity

package com.commonWildfire.dto.shorts

class ShortsContentGroupResponse

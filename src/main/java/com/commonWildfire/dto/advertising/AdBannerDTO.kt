package com.commonWildfire.dto.advertising

class AdBannerDTO

package com.commonWildfire.dto.promozone

class PromoZoneItemResponse

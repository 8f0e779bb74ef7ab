package com.commonWildfire.dto.promocode

class PromocodeResponse

package com.commonWildfire.dto.search

class SearchPrediction

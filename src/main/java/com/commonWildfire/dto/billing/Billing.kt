package com.commonWildfire.dto.billing

/**
 * DTOs of the calls that Wildfire client 2 and 3 bring in; here with just the fields the service
 * reads.
 */
class BalanceEntity

class PaymentOrderEntity

class StatusPaymentOrderEntity

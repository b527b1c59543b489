// Stand-in for the Open Measurement SDK's service script: the stand-in SDK (stubs/unnamed/OpenMeasurementStandIn.kt) runs no script.

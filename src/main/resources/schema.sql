-- PCS tables. Every statement is idempotent, so the script runs at every start.
-- Each area keeps its tables under its own heading.

-- ===== Purchase plans, PO lines, logistics bills, unload costs =====
CREATE TABLE IF NOT EXISTS pcs_po_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    spec_name VARCHAR(255),
    sku_type INT,
    quantity INT,
    unit_price DECIMAL(18, 4),
    package_num INT,
    line_status INT DEFAULT 1,
    is_delete INT DEFAULT 0,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_line_po ON pcs_po_line (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pop_code VARCHAR(64) UNIQUE,
    po_id BIGINT NOT NULL,
    po_code VARCHAR(64),
    supplier_id BIGINT,
    supplier_email VARCHAR(255),
    warehouse_code VARCHAR(64),
    pop_status VARCHAR(32),
    flower_flag INT DEFAULT 0,
    task_code VARCHAR(64),
    operator_id BIGINT,
    operator_name VARCHAR(64),
    push_via INT DEFAULT 0,
    via_info VARCHAR(255),
    warn_flag INT DEFAULT 0,
    waste_mailed INT DEFAULT 0,
    total_quantity INT,
    received_quantity INT,
    planed_receive_date DATE,
    receive_time TIMESTAMP,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP,
    update_time TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_po ON pcs_po_plan (po_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    po_line_id BIGINT,
    sku_code VARCHAR(64),
    sku_name VARCHAR(255),
    barcode VARCHAR(64),
    sku_type INT,
    quantity INT,
    received_quantity INT DEFAULT 0,
    closed_quantity INT DEFAULT 0,
    waste_quantity INT DEFAULT 0,
    volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    line_status INT,
    prdc_job_status INT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE INDEX IF NOT EXISTS idx_pcs_po_plan_line_plan ON pcs_po_plan_line (po_plan_id);
CREATE TABLE IF NOT EXISTS pcs_po_plan_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    po_id BIGINT,
    cost_type VARCHAR(32),
    amount DECIMAL(18, 4),
    currency VARCHAR(16),
    status INT,
    payment_request_id BIGINT,
    remark VARCHAR(500),
    operator_id BIGINT,
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_unload_cost (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT NOT NULL,
    pop_code VARCHAR(64),
    total_volume DECIMAL(18, 4),
    unit_price DECIMAL(18, 4),
    plan_cost DECIMAL(18, 4),
    real_cost DECIMAL(18, 4),
    time_consume INT,
    worker_number INT,
    unload_time_begin VARCHAR(32),
    unload_time_end VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS pcs_po_plan_logistics_bill (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_plan_id BIGINT,
    pop_code VARCHAR(64),
    po_id BIGINT,
    logistics_company VARCHAR(128),
    bill_no VARCHAR(64),
    bill_status INT,
    ship_date DATE,
    remark VARCHAR(500),
    create_time TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

-- ===== Payments and finance =====

-- ===== Production =====

-- ===== Certificates =====
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    cer_type VARCHAR(32),
    cer_size VARCHAR(32),
    category_id BIGINT,
    country_id BIGINT,
    is_common_use INT DEFAULT 0,
    margin_top VARCHAR(16),
    side_margin VARCHAR(16),
    line_height VARCHAR(16),
    create_user_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl_field_dic (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    field_code VARCHAR(64),
    field_type VARCHAR(32),
    dic_values VARCHAR(1024)
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    certificate_tpl_id BIGINT NOT NULL,
    field_dic_id BIGINT,
    name VARCHAR(128),
    name_cn VARCHAR(128),
    is_print INT,
    default_value VARCHAR(512),
    write_type INT,
    sort_order INT,
    font_size VARCHAR(16),
    show_type VARCHAR(16),
    position INT,
    ref_tpl_field_id BIGINT,
    translate_value_type INT,
    translate_append_type INT,
    create_user_id BIGINT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tpl_field_typeset (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tpl_field_id BIGINT NOT NULL,
    cer_size VARCHAR(32),
    cer_name VARCHAR(64),
    show_type INT
);
CREATE TABLE IF NOT EXISTS pcs_certificate_sku_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    field_name VARCHAR(128),
    field_code VARCHAR(64),
    field_type INT,
    sort_order INT
);
CREATE TABLE IF NOT EXISTS pcs_certificate_field (
    id INT AUTO_INCREMENT PRIMARY KEY,
    field_name VARCHAR(128),
    field_code VARCHAR(64),
    size4070 INT,
    size5070 INT,
    size6080 INT,
    is_print INT,
    show_type VARCHAR(32),
    default_value VARCHAR(512),
    write_type INT,
    sortorder INT,
    is_delete INT DEFAULT 0,
    sku_field_id INT,
    is_custom INT,
    is_system INT,
    print_font VARCHAR(16),
    creater VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    cer_size VARCHAR(32),
    is_import INT,
    is_has_tag INT,
    tag_img_path VARCHAR(512),
    creater VARCHAR(64),
    create_time TIMESTAMP,
    last_update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_certificate_tag_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tag_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    field_id INT NOT NULL,
    field_value VARCHAR(1024),
    create_time TIMESTAMP,
    update_time TIMESTAMP,
    UNIQUE (sku_code, field_id)
);
CREATE TABLE IF NOT EXISTS pcs_sku_certificate (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    cer_type VARCHAR(32) NOT NULL,
    cer_tpl_id BIGINT,
    cer_tpl_country_id BIGINT,
    cer_size VARCHAR(32),
    status INT DEFAULT 0,
    submit_time TIMESTAMP,
    cer_img_path VARCHAR(512),
    br_code_url VARCHAR(512),
    cert_generate_cer_code VARCHAR(64),
    pop_code VARCHAR(64),
    is_bom_sku INT,
    need_prod_date INT,
    print_mp_code INT,
    supplier_product_code VARCHAR(64),
    recipe_type VARCHAR(32),
    cosmetic_record_number VARCHAR(128),
    is_imported INT,
    is_has_tag INT,
    operator_name VARCHAR(64),
    create_time TIMESTAMP,
    last_update_time TIMESTAMP,
    UNIQUE (sku_code, cer_type)
);
CREATE TABLE IF NOT EXISTS pcs_sku_certificate_field (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_id BIGINT NOT NULL,
    tpl_field_id BIGINT,
    name VARCHAR(128),
    field_value VARCHAR(1024),
    sort_order INT
);
CREATE TABLE IF NOT EXISTS pcs_sku_certificate_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_id BIGINT,
    sku_code VARCHAR(64),
    cer_type VARCHAR(32),
    status INT,
    content VARCHAR(1024),
    operator_name VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_sku_cer_mp_code (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_generate_cer_code VARCHAR(64) NOT NULL UNIQUE,
    mp_code VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS pcs_cer_compare_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_id BIGINT,
    sku_code VARCHAR(64),
    cer_type VARCHAR(32),
    before_content CLOB,
    after_content CLOB,
    operator_name VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_executive_standard (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    standard_code VARCHAR(64) NOT NULL UNIQUE,
    standard_name VARCHAR(255),
    remark VARCHAR(512),
    create_user_id BIGINT,
    update_user_id BIGINT,
    create_time TIMESTAMP,
    update_time TIMESTAMP
);

-- ===== Labels, barcodes, pricing, SKU side tasks =====

-- ===== Flower delivery =====

-- ===== Flower purchasing =====

-- ===== Stand-in: merchandise system (stubs/com/ixdeto/pegasus/merchandise) =====
CREATE TABLE IF NOT EXISTS mdse_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    category_id BIGINT,
    brand_name_cn VARCHAR(255),
    supplier_id BIGINT,
    sale_price DECIMAL(18, 4),
    cost_price DECIMAL(18, 4),
    product_type INT,
    product_source INT,
    status INT
);
CREATE TABLE IF NOT EXISTS mdse_sku_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT
);
CREATE TABLE IF NOT EXISTS mdse_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    email VARCHAR(255)
);
ALTER TABLE mdse_sku ADD COLUMN IF NOT EXISTS price_update_time TIMESTAMP;

-- ===== Stand-in: warehouse system (stubs/com/ixdeto/wms) =====
CREATE TABLE IF NOT EXISTS wh_physical_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wh_sku_stock (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL DEFAULT 0,
    occupied INT NOT NULL DEFAULT 0,
    UNIQUE (sku_code, warehouse_code)
);
